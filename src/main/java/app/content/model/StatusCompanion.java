/*
 * Supplies the kotlinx serializer for SubtitleEntry: the Episode singleton instance.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {

    public final KSerializer<SubtitleEntry> serializer() {
        return Episode.INSTANCE;
    }
}
