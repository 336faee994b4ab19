/*
 * Exposes ActivityState's lazily built serializer. The static cachedSerializer() and serializer()
 * read the same Lazy, so callers share one stored instance.
 */
package catalog.component;

import kotlinx.serialization.KSerializer;

public final class ActivityStateCompanion {

    public static KSerializer cachedSerializer() {
        return (KSerializer) ActivityState.serializerLazy.getValue();
    }

    public final KSerializer<ActivityState> serializer() {
        return cachedSerializer();
    }
}
