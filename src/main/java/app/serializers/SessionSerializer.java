/*
 * Returns the KinopoiskRating serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SessionSerializer {
    public final KSerializer<KinopoiskRating> serializer() {
        return KinopoiskRating.Companion.serializer();
    }
}
