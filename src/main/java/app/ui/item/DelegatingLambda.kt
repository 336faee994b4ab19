package app.ui.item

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.CaptionText
import app.ui.media.VideoPoster
import app.ui.screens.HeaderText
import app.ui.screens.PosterImage
import app.ui.widgets.expandableSection
import kotlin.jvm.internal.Lambda

/**
 * Recomposes one of the text-and-modifier composables, chosen by [route].
 *
 * @property param text passed to the composable
 * @property mod modifier passed to the composable
 * @property changed change flags of the original call
 * @property defaults default-argument mask of the original call
 * @property route which composable to call
 */
class DelegatingLambda(
    val param: String,
    val mod: Modifier,
    val changed: Int,
    val defaults: Int,
    val route: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * flags is ignored; only the captured values matter. Setting the lowest bit of the stored
     * change flags tells the callee to recompose rather than skip.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // route must match a composable that takes (String, Modifier). Any value other than 0 to 3
        // calls HeaderText.
        when (route) {
            0 -> VideoPoster(param, mod, composer, updateChangedFlags(changed or 1), defaults)
            1 -> PosterImage(param, mod, composer, updateChangedFlags(changed or 1), defaults)
            2 -> CaptionText(param, mod, composer, updateChangedFlags(changed or 1), defaults)
            3 -> expandableSection(param, mod, composer, updateChangedFlags(changed or 1), defaults)
            else -> HeaderText(param, mod, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
