/*
 * Singleton ScreenState case in which any two CatalogMain objects are equal. Its hash is a fixed
 * constant, and toString gives CatalogMain.
 */
package catalog.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CatalogMain extends ScreenState {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogMain)) return false;
        CatalogMain other = (CatalogMain) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1415702157;
    }

    public final KSerializer<CatalogMain> serializer() {
        // The serializer is built from CatalogMainSerializerProvider on the first call.
        // PUBLICATION mode may let racing threads each build one, but all of them then get the
        // first stored value.
        return (KSerializer) serializerLazy2.getValue();
    }

    @Override
    public final String toString() {
        return "CatalogMain";
    }

    public static final Lazy serializerLazy2 =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    CatalogMainSerializerProvider.INSTANCE);

    public static final CatalogMain INSTANCE = new CatalogMain();
}
