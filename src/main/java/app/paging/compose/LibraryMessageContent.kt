package app.paging.compose

import apptheme.ThemeAccess
import app.pellavia.mobile.R
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import resources.StringResources
import runtime.ComposerHandle
import runtime.ComposerImplementation
import style.StyleDefaults
import text.FontWeightValue
import widgets.TextComponent

/**
 * Shows the library message at 32 sp, in the theme's text colour and typography font.
 */
class LibraryMessageContent : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {

    override fun invoke(p1: ComposerHandle, p2: Int) {
        val composer = p1
        // Nothing changed: skip when the composer allows it.
        if ((p2 and 0xb) == 2 && (composer as ComposerImplementation).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val message = StringResources.stringResource(R.string.msg_library, composer)
            val fontFamily = ThemeAccess.typography(composer).fonts.fontFamily()
            val defaultWeight = FontWeightValue.defaultWeight
            val weight = StyleDefaults.fontWeight()
            val fontSize = ComposeHelpers.sp(32)
            TextComponent.render(message, null, ThemeAccess.colors(composer).textColor(), fontSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 130962)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = LibraryMessageContent()
    }
}
