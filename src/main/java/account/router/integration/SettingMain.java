/*
 * Defines the SettingMain navigation destination as a serializable singleton; any SettingMain
 * equals any other, its hash never changes, and it prints as its name.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingMain extends Destination {
    public static final SettingMain INSTANCE = new SettingMain();
    /**
     * The serializer comes from SettingMainSerializerProvider on first request and is then cached,
     * so every call returns one shared instance.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SettingMainSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SettingMain;
    }

    public int hashCode() {
        return 142991379;
    }

    public final KSerializer<SettingMain> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "SettingMain";
    }
}
