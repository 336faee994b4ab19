/*
 * Defines the Updates navigation destination as a serializable singleton with type-only equality,
 * a constant hash and its name as its string form.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Updates extends Destination {
    public static final Updates INSTANCE = new Updates();
    /**
     * Built on the first serializer() call; in a race the first finished value wins and is shared.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, UpdatesSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Updates;
    }

    public int hashCode() {
        return -371628620;
    }

    public final KSerializer<Updates> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "Updates";
    }
}
