/*
 * Returns the ImdbRating serializer from that class's companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializer {
    public final KSerializer<ImdbRating> serializer() {
        return ImdbRating.Companion.serializer();
    }
}
