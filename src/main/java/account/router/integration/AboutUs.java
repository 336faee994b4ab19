/*
 * Defines the AboutUs navigation destination as a serializable singleton: every AboutUs equals
 * every other, the hash is a fixed constant, and toString gives the bare name.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AboutUs extends Destination {
    public static final AboutUs INSTANCE = new AboutUs();
    /**
     * With PUBLICATION mode, concurrent first calls may each run the provider, but all callers
     * share the first serializer stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AboutUsSerializerProvider.INSTANCE);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AboutUs;
    }

    public int hashCode() {
        return -1331887115;
    }

    public final KSerializer<AboutUs> serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public String toString() {
        return "AboutUs";
    }
}
