/*
 * Builds the bordered, filled background modifier for an info panel from its type. The ordinal of
 * infoPanelType picks a fixed pair of border and background colors, and both are drawn in the same
 * 4 dp rounded shape.
 */
package app.infopanel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object InfoPanelBorder {

    @Composable
    operator fun invoke(infoPanelType: ContentCarouselLambda): Modifier {
        // remember is keyed on infoPanelType, so the colors are picked again
        // when infoPanelType changes.
        return remember(infoPanelType) {
            val borderColor: Long
            val backgroundColor: Long
            // Only ordinals 0 through 4 have colors; any other ordinal throws
            // NoWhenBranchMatchedException inside remember.
            when (infoPanelType.ordinal) {
                0 -> {
                    borderColor = 0xFFB8DAFF
                    backgroundColor = 0xFFCCE5FF
                }
                1 -> {
                    borderColor = 0xFFD6D8DB
                    backgroundColor = 0xFFE2E3E5
                }
                2 -> {
                    borderColor = 0xFFC3E6CB
                    backgroundColor = 0xFFD4EDDA
                }
                3 -> {
                    borderColor = 0xFFF5C6CB
                    backgroundColor = 0xFFF8D7DA
                }
                4 -> {
                    borderColor = 0xFFFFEEBA
                    backgroundColor = 0xFFFFF3CD
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // border wraps background in the chain, so the 1 dp outline is drawn on top of the
            // fill rather than under it.
            Modifier
                .border(1.dp, Color(borderColor), RoundedCornerShape(4.dp))
                .background(Color(backgroundColor), RoundedCornerShape(4.dp))
        }
    }
}
