/*
 * Exposes ScreenState's lazily built serializer. The static cachedSerializer() and serializer()
 * read the same Lazy, so callers share one instance.
 */
package catalog.component;

import kotlinx.serialization.KSerializer;

public final class ScreenStateCompanion {

    public static KSerializer cachedSerializer() {
        return (KSerializer) ScreenState.serializerLazy.getValue();
    }

    public final KSerializer<ScreenState> serializer() {
        return cachedSerializer();
    }
}
