/*
 * Returns the TitleResponse serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializer {
    public final KSerializer<TitleResponse> serializer() {
        return TitleResponse.Companion.serializer();
    }
}
