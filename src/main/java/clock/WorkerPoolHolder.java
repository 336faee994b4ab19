/*
 * Holds one process-wide WorkerPool, created with argument 3 at class load.
 */
package clock;

import work.WorkerPool;

public abstract class WorkerPoolHolder {

    static {
        workers = new WorkerPool(3);
    }

    public static final WorkerPool workers;
}
