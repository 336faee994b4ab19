/*
 * Creates shared instances once at class load: a CountTask, a no-op ExecutorCleanupTask with mode
 * 0, two MediaBodies built with different arguments, an EmptyConsumer and a CategoryDefaults.
 */
package tasks;

import defaults.CategoryDefaults;
import handlers.CountTask;
import handlers.MediaBodies;

public abstract class TaskConstants {

    public static final CountTask countTask = new CountTask(11);

    /**
     * Mode 0 makes run return at once and toString report EmptyRunnable.
     */
    public static final ExecutorCleanupTask emptyTask = new ExecutorCleanupTask(0);

    public static final MediaBodies delayTask = new MediaBodies(9);

    public static final EmptyConsumer emptyConsumer = new EmptyConsumer();

    public static final CategoryDefaults dispatcher = new CategoryDefaults();

    public static final MediaBodies ticker = new MediaBodies(11);

}
