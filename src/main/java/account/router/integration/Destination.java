/*
 * Serializable base of the navigation destinations; its Companion hands out one polymorphic
 * serializer, built on first use by ConfigSerializerProvider and shared through
 * getSerializersLazy.
 */
package account.router.integration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class Destination {
    public static final DestinationSerializer Companion = new DestinationSerializer();
    public static final Lazy serializersLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ConfigSerializerProvider.INSTANCE);

    public static final Lazy getSerializersLazy() {
        return serializersLazy;
    }
}
