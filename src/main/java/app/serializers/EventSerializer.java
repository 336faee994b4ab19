/*
 * Returns the IdNumberResponse serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class EventSerializer {
    public final KSerializer<IdNumberResponse> serializer() {
        return IdNumberResponse.Companion.serializer();
    }
}
