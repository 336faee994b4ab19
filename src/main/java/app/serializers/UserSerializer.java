/*
 * Returns the RatingsResponse serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class UserSerializer {
    public final KSerializer<RatingsResponse> serializer() {
        return RatingsResponse.Companion.serializer();
    }
}
