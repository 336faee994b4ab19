/*
 * Wraps a state registry together with a restore callback; each of the four registry calls here
 * passes straight through to the wrapped registry unchanged.
 */
package app.accessibility;

import callbacks.RestoreAction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import registry.DensityBase;
import registry.RegistryEntry;
import registry.StateRegistry;

public final class SaveableRegistryWrapper implements StateRegistry {
    public final Function0 onRestore;
    public final StateRegistry registry;

    public SaveableRegistryWrapper(DensityBase densityBase, RestoreAction restoreAction) {
        this.onRestore = restoreAction;
        this.registry = densityBase;
    }

    @Override
    public final boolean canSave(Object obj) {
        return this.registry.canSave(obj);
    }

    @Override
    public final Map save() {
        return this.registry.save();
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.registry.consumeRestored(str);
    }

    @Override
    public final RegistryEntry registerProvider(String str, Function0 function0) {
        return this.registry.registerProvider(str, function0);
    }
}
