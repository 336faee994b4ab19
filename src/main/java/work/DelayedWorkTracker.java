/*
 * Holds a scheduler, a work request and a context set once in the constructor, plus a delayed-work
 * HashMap that starts empty; class loading sets DEFAULT_STATE to 0 and calls Tracer.tag.
 */
package work;

import runtime.WorkContext;
import runtime.Tracer;

import scheduling.WorkScheduler;
import scheduling.WorkRequest;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int DEFAULT_STATE;
    public final WorkContext clock;
    public final HashMap delayedWork;
    public final WorkRequest store;
    public final WorkScheduler workManager;

    public DelayedWorkTracker(WorkScheduler workManager, WorkRequest store, WorkContext clock) {
        this.workManager = workManager;
        this.store = store;
        this.clock = clock;
        this.delayedWork = new HashMap();
    }

    static {
        DEFAULT_STATE = 0;
        Tracer.tag("DelayedWorkTracker");
    }
}
