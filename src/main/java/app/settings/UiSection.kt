/*
 * Section variant holding a SettingContentStore; toString labels it Ui.
 */
package app.settings

import settings.SettingContentStore

data class UiSection(val component: SettingContentStore) : Section() {
    override fun toString(): String = "Ui(component=$component)"
}
