/*
 * Supplies the kotlinx serializer for SettingMainConfig: the SettingContentConfig singleton.
 */
package app.content.model;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {

    public final KSerializer<SettingMainConfig> serializer() {
        return SettingContentConfig.INSTANCE;
    }
}
