package app.paging.compose

import app.pellavia.mobile.R
import kotlin.jvm.internal.Lambda
import resources.StringResources
import runtime.ComposerHandle
import runtime.ComposerImplementation
import text.FontWeightValue
import theme.ThemeLocals
import theme.ThemeValues
import widgets.TextComponent

/**
 * Title text for the library screens. Id 0 shows the favorites title and any other id the history
 * title; both use the theme's primary font family and the title weight.
 */
class AppTitleContent(val id: Int) : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {

    companion object {
        @JvmField
        val FAVORITES = AppTitleContent(0)
        @JvmField
        val HISTORY = AppTitleContent(1)
    }

    override fun invoke(p1: ComposerHandle, p2: Int) {
        when (this.id) {
            0 -> {
                // Nothing changed: skip when the composer allows it.
                if ((p2 and 0xb) == 2) {
                    val composer = p1 as ComposerImplementation
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val title = StringResources.stringResource(R.string.favorites_app_title, p1)
                val themeLocal = ThemeLocals.localTheme
                // The theme local must hold ThemeValues; any other value fails this cast with
                // ClassCastException.
                val fontFamily = ((p1 as ComposerImplementation).consume(themeLocal) as ThemeValues).typography.primary.fontFamily
                TextComponent.render(title, null, 0L, 0L, null, FontWeightValue.titleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1,
                    196608, 0, 130974)
            }
            else -> {
                // Same skip rule as the favorites branch.
                if ((p2 and 0xb) == 2) {
                    val composer = p1 as ComposerImplementation
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val title = StringResources.stringResource(R.string.history_app_title, p1)
                val themeLocal = ThemeLocals.localTheme
                val fontFamily = ((p1 as ComposerImplementation).consume(themeLocal) as ThemeValues).typography.primary.fontFamily
                TextComponent.render(title, null, 0L, 0L, null, FontWeightValue.titleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1,
                    196608, 0, 130974)
            }
        }
    }
}
