/*
 * Renders the search text field as a composable lambda. It combines the focus requester with the
 * caller's modifier, theme-derived colors, a keyboard configuration and a remembered keyboard
 * action built from the keyboard host. The text and onTextChange are passed straight to the field
 * and are also captured in a further composable lambda. When nothing changed and the composer may
 * skip, the whole body is skipped.
 */
package ui.components

import focus.FocusRequester
import graphics.Colors
import keyboard.KeyboardCallbacks
import keyboard.KeyboardConfig
import c0.ComposeLambda
import layout.ModifierChain
import layout.ModifierElement
import material.ColorPalette
import material.PaletteLocal
import material.TextFieldRenderer
import material.TextFieldStyles
import combinator.Modifier
import app.accessibility.KeyboardHost
import runtime.BuildCallback
import runtime.ComposeDefaults
import runtime.Composer
import runtime.ComposerImpl
import app.ui.theme.ThemeColors

class SearchTextFieldContent(
    val focusRequester: FocusRequester,
    val modifier: Modifier,
    val textColor: Long,
    val textState: KeyboardHost,
    val text: String,
    val onTextChange: Function1<String, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
            // The focus requester element comes first in the chain, and the caller's modifier is
            // appended after it.
            val fieldModifier = ModifierChain.combine(
                androidx.compose.ui.focus.a.g(this.focusRequester) as ModifierElement,
                this.modifier
            )
            val composerImpl = composer as ComposerImpl
            // The palette is consumed twice: once for the primary color used as the container
            // color, and once for the surface color.
            val containerColor = ThemeColors.primaryColor(composerImpl.consume(PaletteLocal.key) as ColorPalette)
            val surfaceColor = (composerImpl.consume(PaletteLocal.key) as ColorPalette).surface()
            // The same indicator color fills four color slots of the field.
            val indicatorColor = Colors.INDICATOR
            val colors = TextFieldStyles.colors(
                containerColor,
                this.textColor,
                surfaceColor,
                indicatorColor,
                indicatorColor,
                indicatorColor,
                indicatorColor,
                composer,
                2096658
            )
            val keyboardConfig = KeyboardConfig(3, 0, 3, 22)
            // Remembered keyboard action, recreated whenever the keyboard host changes.
            composerImpl.startReplaceableGroup(777805270)
            val host = this.textState
            // changed(host) compares the host with the value stored at the previous composition.
            // EMPTY marks a first composition, so a new callback is built only then or when the
            // host differs.
            val hostChanged = composerImpl.changed(host)
            var remembered = composerImpl.rememberedValue()
            if (hostChanged || remembered === ComposeDefaults.EMPTY) {
                remembered = BuildCallback(host, 25)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onKeyboardAction = remembered as Function1<Any?, Unit>
            // This closes the replaceable group opened above; skipping it would leave the
            // composer's groups unbalanced.
            composerImpl.endGroup(false)
            // The remembered action, not a fresh lambda, goes into KeyboardCallbacks, so the
            // callbacks keep the same action object across recompositions while the host is
            // unchanged.
            val keyboardCallbacks = KeyboardCallbacks(onKeyboardAction, 47)
            // The extra slot is wrapped with com.bumptech.glide.d_2.M under the key -819197855
            // around a ComposeLambda that captures the current text and onTextChange, so that slot
            // sees the same values as the field itself.
            TextFieldRenderer.textField(
                this.text,
                this.onTextChange,
                fieldModifier,
                false,
                false,
                null,
                null,
                SearchFieldSlots.placeholder,
                SearchFieldSlots.leadingIcon,
                com.bumptech.glide.d_2.M(composerImpl, -819197855, ComposeLambda(13, this.text, this.onTextChange)),
                false,
                null,
                keyboardConfig,
                keyboardCallbacks,
                true,
                0,
                0,
                null,
                null,
                colors,
                composerImpl,
                918552576,
                24960,
                494712
            )
            return
        }
        (composer as ComposerImpl).skipToGroupEnd()
    }
}
