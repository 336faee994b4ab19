/*
 * Defines the Main navigation destination as a serializable singleton: equality checks only the
 * type, the hash is constant, and toString returns "Main".
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Main extends Destination {
    public static final Main INSTANCE = new Main();
    /**
     * Created lazily from MainSerializerProvider; later serializer() calls return the same cached
     * instance.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Main;
    }

    public int hashCode() {
        return -989415153;
    }

    public final KSerializer<Main> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "Main";
    }
}
