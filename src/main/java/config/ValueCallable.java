/*
 * Callable that returns a shared instance chosen by mode. Mode 0 returns
 * PrimaryFactoryHolder.instance, and every other mode returns SecondaryFactoryHolder.instance,
 * because each inner switch is on a constant that always takes one fixed branch.
 */
package config;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int mode;

    public ValueCallable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                switch (0) {
                    case 0: return PrimaryFactoryHolder.instance;
                    default: return SecondaryFactoryHolder.instance;
                }
            default:
                switch (1) {
                    case 0: return PrimaryFactoryHolder.instance;
                    default: return SecondaryFactoryHolder.instance;
                }
        }
    }
}
