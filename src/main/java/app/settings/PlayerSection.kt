/*
 * Section variant holding a SettingBookmarksStore; toString labels it Player.
 */
package app.settings

import settings.SettingBookmarksStore

data class PlayerSection(val component: SettingBookmarksStore) : Section() {
    override fun toString(): String = "Player(component=$component)"
}
