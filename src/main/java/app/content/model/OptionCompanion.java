/*
 * Supplies the kotlinx serializer for FiltersResponse by delegating to that class's companion.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class OptionCompanion {

    public final KSerializer<FiltersResponse> serializer() {
        return FiltersResponse.Companion.serializer();
    }
}
