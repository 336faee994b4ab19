/*
 * Supplies the kotlinx serializer for ContentDataResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {

    public final KSerializer<ContentDataResponse> serializer() {
        return ContentDataResponse.Companion.serializer();
    }
}
