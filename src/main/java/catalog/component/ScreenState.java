/*
 * Abstract serializable base extended by CatalogMain. Its own serializer is built on first use
 * from CatalogConfigSerializerProvider and is read through Companion.
 */
package catalog.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class ScreenState {

    public static final ScreenStateCompanion Companion = new ScreenStateCompanion();
    public static final Lazy serializerLazy =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    CatalogConfigSerializerProvider.INSTANCE);
}
