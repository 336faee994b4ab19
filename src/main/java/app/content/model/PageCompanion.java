/*
 * Supplies the kotlinx serializer for PlaylistResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class PageCompanion {

    public final KSerializer<PlaylistResponse> serializer() {
        return PlaylistResponse.Companion.serializer();
    }
}
