/*
 * Section variant holding a SettingStateHolder; toString labels it Content.
 */
package app.settings

import settings.SettingStateHolder

data class ContentSection(val component: SettingStateHolder) :
    Section() {
    override fun toString(): String = "Content(component=$component)"
}
