/*
 * Returns the IdNameResponse serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializer {
    public final KSerializer<IdNameResponse> serializer() {
        return IdNameResponse.Companion.serializer();
    }
}
