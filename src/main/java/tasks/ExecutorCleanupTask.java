/*
 * Runnable whose behavior is chosen by mode. Mode 0 does nothing and calls itself EmptyRunnable.
 * Any other mode walks the executors registered in ExecutorRegistry, removing those already shut
 * down and purging cancelled tasks from the queues of the rest.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import schedulers.ExecutorRegistry;

public final class ExecutorCleanupTask implements Runnable {

    // 0 does nothing; any other mode purges the registered executors
    public final int mode;

    public ExecutorCleanupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                return;
            default: {
                // The keys are copied into a list first so that removing entries from the registry
                // inside the loop does not change the collection being iterated.
                List<ScheduledThreadPoolExecutor> executors = new ArrayList<>(ExecutorRegistry.executors
                        .keySet());
                for (ScheduledThreadPoolExecutor executor : executors) {
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                    } else {
                        // purge drops cancelled tasks still waiting in this executor's queue;
                        // running tasks are unaffected.
                        executor.purge();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "EmptyRunnable";
            default:
                // Modes other than 0 fall back to the default Object text of class name and hash.
                return super.toString();
        }

    }
}
