/*
 * Supplies the kotlinx serializer for ContentDetailResponse by delegating to that class's
 * companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ResponseCompanion {

    public final KSerializer<ContentDetailResponse> serializer() {
        return ContentDetailResponse.Companion.serializer();
    }
}
