/*
 * Section variant holding a SettingStateHolder2; toString labels it Main.
 */
package app.settings

import settings.SettingStateHolder2

data class MainSection(val component: SettingStateHolder2) : Section() {
    override fun toString(): String = "Main(component=$component)"
}
