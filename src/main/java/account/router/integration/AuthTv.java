/*
 * Defines the AuthTv navigation destination as a serializable singleton whose equality depends
 * only on type, with a fixed hash and its name as text.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthTv extends Destination {
    public static final AuthTv INSTANCE = new AuthTv();
    /**
     * The serializer is made once on first use; if two threads race, only the first stored result
     * is returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AuthTvSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AuthTv;
    }

    public int hashCode() {
        return -1964944352;
    }

    public final KSerializer<AuthTv> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "AuthTv";
    }
}
