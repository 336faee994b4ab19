/*
 * Maps a fixed action code to the value passed to onAction: 0 sends an empty string, 1 a
 * SettingRootConfig, 2 PrimaryAction.INSTANCE, and any other code SecondaryAction.INSTANCE.
 */
package ui.components

import actions.PrimaryAction
import actions.SecondaryAction
import input.SettingRootConfig

class SearchActionHandler(
    val action: Int,
    val onAction: Function1<Any?, Unit>
) : Function0<Unit> {
    override fun invoke() {
        when (this.action) {
            0 -> {
                this.onAction.invoke("")
            }
            1 -> {
                this.onAction.invoke(SettingRootConfig(null, 0L, 7))
            }
            2 -> {
                this.onAction.invoke(PrimaryAction.INSTANCE)
            }
            else -> {
                this.onAction.invoke(SecondaryAction.INSTANCE)
            }
        }
    }
}
