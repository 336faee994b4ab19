@file:Suppress("DEPRECATION_ERROR")

package app.ui.theme

import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws only the content, without any indication.
object NoRippleIndication : IndicationInstance {

    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}
