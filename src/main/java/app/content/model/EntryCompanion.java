/*
 * Supplies the kotlinx serializer for HomeContentResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class EntryCompanion {

    public final KSerializer<HomeContentResponse> serializer() {
        return HomeContentResponse.Companion.serializer();
    }
}
