/*
 * Provides four stateless composable slot contents for a search bar, chosen by a slot code: a
 * back-arrow icon, a default title text, a search icon and a close icon. The companion holds one
 * shared instance per code, so callers reuse the same lambda objects. Each branch follows the same
 * pattern: it draws when the change flags or the composer state require it, and otherwise skips to
 * the end of the current group.
 */
package ui.components

import app.pellavia.mobile.R
import graphics.Colors
import material.ColorPalette
import app.data.IconRenderer
import app.data.LocalTypography
import material.PaletteLocal
import app.data.TextRenderers
import app.data.Typography
import combinator.ModifierCompanion
import painter.PainterResources
import runtime.Composer
import runtime.ComposerImpl
import app.core3.AppDependencies
import app.ui.theme.ThemeColors

class SearchBarSlots(
    val slot: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Codes 0 to 2 are matched exactly. Any other value, including the companion's 3, falls
        // into the close-icon branch.
        when (slot) {
            0 -> {
                // Draw unless nothing changed and the composer is allowed to skip.
                if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    IconRenderer.icon(
                        PainterResources.painterResource(
                            R.drawable.ic_fluent_arrow,
                            composer
                        ),
                        null,
                        null,
                        Colors.TINT,
                        composer,
                        3128,
                        4
                    )
                    // Returning after drawing keeps skipToGroupEnd on the skip path only; calling
                    // both would misalign the composer's group structure.
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
                return
            }
            1 -> {
                if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // The title is resolved from a string resource through the composer, so it
                    // follows the current locale configuration.
                    val title = AppDependencies.stringResource(R.string.search_default_title, composer)
                    val composerImpl = composer as ComposerImpl
                    // Both the typography and the palette are read from composition locals via
                    // consume, so the text tracks the surrounding theme rather than fixed values.
                    val style = (composerImpl.consume(LocalTypography.key) as Typography).body
                    TextRenderers.text(
                        title,
                        ModifierCompanion.INSTANCE,
                        ThemeColors.secondaryColor(composerImpl.consume(PaletteLocal.key) as ColorPalette),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65528
                    )
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
                return
            }
            2 -> {
                if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // This has the same call shape and flag arguments as the back icon; only the
                    // drawable differs.
                    IconRenderer.icon(
                        PainterResources.painterResource(
                            R.drawable.ic_fluent_search_24_regular,
                            composer
                        ),
                        null,
                        null,
                        Colors.TINT,
                        composer,
                        3128,
                        4
                    )
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
                return
            }
            else -> {
                if ((changed and 11) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    // Unlike the other icons, this one passes ModifierCompanion.INSTANCE through
                    // f_2.i with 14 instead of a null modifier, and its flag arguments are 3512
                    // and 0.
                    IconRenderer.icon(
                        PainterResources.painterResource(R.drawable.ic_close, composer),
                        null,
                        androidx.compose.foundation.layout.f_2.i(ModifierCompanion.INSTANCE, 14),
                        Colors.TINT,
                        composer,
                        3512,
                        0
                    )
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
                return
            }
        }
    }

    companion object {
        /**
         * Since SearchBarSlots stores only slot, one object per code is enough, and the four
         * fields cover codes 0 to 3.
         */
        @JvmField
        val BACK_ICON = SearchBarSlots(0)

        @JvmField
        val TITLE = SearchBarSlots(1)

        @JvmField
        val SEARCH_ICON = SearchBarSlots(2)

        @JvmField
        val CLOSE_ICON = SearchBarSlots(3)
    }
}
