/*
 * Singleton ActivityState case in which any two InactiveState objects are equal. Its hash is a
 * fixed constant, and toString gives Inactive.
 */
package catalog.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class InactiveState extends ActivityState {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InactiveState)) return false;
        InactiveState other = (InactiveState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 481881096;
    }

    public final KSerializer<InactiveState> serializer() {
        // The serializer is built from InactiveDialogSerializerProvider on the first call.
        // PUBLICATION mode may let racing threads each build one, but all of them then get the
        // first stored value.
        return (KSerializer) serializerLazy4.getValue();
    }

    @Override
    public final String toString() {
        return "Inactive";
    }

    public static final Lazy serializerLazy4 =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    InactiveDialogSerializerProvider.INSTANCE);

    public static final InactiveState INSTANCE = new InactiveState();
}
