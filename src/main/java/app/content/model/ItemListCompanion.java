/*
 * Supplies the kotlinx serializer for SeasonResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ItemListCompanion {

    public final KSerializer<SeasonResponse> serializer() {
        return SeasonResponse.Companion.serializer();
    }
}
