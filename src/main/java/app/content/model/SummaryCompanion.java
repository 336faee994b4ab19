/*
 * Supplies the kotlinx serializer for Detail by delegating to its companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class SummaryCompanion {

    public final KSerializer<Detail> serializer() {
        return Detail.Companion.serializer();
    }
}
