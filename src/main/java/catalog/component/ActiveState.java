/*
 * Singleton ActivityState case in which any two ActiveState objects are equal. Its hash is a fixed
 * constant, and toString gives Active.
 */
package catalog.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ActiveState extends ActivityState {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActiveState)) return false;
        ActiveState other = (ActiveState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1181134365;
    }

    public final KSerializer<ActiveState> serializer() {
        // The serializer is built from ActiveDialogSerializerProvider on the first call.
        // PUBLICATION mode may let racing threads each build one, but all of them then get the
        // first stored value.
        return (KSerializer) serializerLazy3.getValue();
    }

    @Override
    public final String toString() {
        return "Active";
    }

    public static final Lazy serializerLazy3 =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    ActiveDialogSerializerProvider.INSTANCE);

    public static final ActiveState INSTANCE = new ActiveState();
}
