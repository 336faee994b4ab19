/*
 * Returns the shared ShikimoriRatingSerializer instance as the serializer for ShikimoriRating.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ReportSerializer {
    public final KSerializer<ShikimoriRating> serializer() {
        return app.serializers.ShikimoriRatingSerializer.INSTANCE;
    }
}
