/*
 * Supplies the kotlinx serializer for ContentListResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class DetailCompanion {

    public final KSerializer<ContentListResponse> serializer() {
        return ContentListResponse.Companion.serializer();
    }
}
