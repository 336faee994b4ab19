/*
 * Supplies the kotlinx serializer for SubtitlesResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ResponseListCompanion {

    public final KSerializer<SubtitlesResponse> serializer() {
        return SubtitlesResponse.Companion.serializer();
    }
}
