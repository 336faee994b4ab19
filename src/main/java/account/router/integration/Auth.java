/*
 * Defines the Auth navigation destination as a serializable singleton that equals any Auth
 * instance, hashes to a constant and prints as its name.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Auth extends Destination {
    public static final Auth INSTANCE = new Auth();
    /**
     * Built from AuthSerializerProvider on the first serializer() call and reused for every later
     * call.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AuthSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Auth;
    }

    public int hashCode() {
        return -989753090;
    }

    public final KSerializer<Auth> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "Auth";
    }
}
