/*
 * Section variant holding a SettingMainStore; toString labels it Network.
 */
package app.settings

import settings.SettingMainStore

data class NetworkSection(val component: SettingMainStore) : Section() {
    override fun toString(): String = "Network(component=$component)"
}
