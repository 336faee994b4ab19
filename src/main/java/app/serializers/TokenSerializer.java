/*
 * Returns the PosterResponse serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class TokenSerializer {
    public final KSerializer<PosterResponse> serializer() {
        return PosterResponse.Companion.serializer();
    }
}
