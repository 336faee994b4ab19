/*
 * Holds one process-wide ExecutorProvider, created with argument 1 at class load.
 */
package clock;

import exec.ExecutorProvider;

public abstract class ExecutorHolder {

    static {
        executor = new ExecutorProvider(1);
    }

    public static final ExecutorProvider executor;
}
