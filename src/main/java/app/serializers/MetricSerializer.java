/*
 * Returns the shared WorldartRatingsSerializer instance as the serializer for WorldartRatings.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class MetricSerializer {
    public final KSerializer<WorldartRatings> serializer() {
        return WorldartRatingsSerializer.INSTANCE;
    }
}
