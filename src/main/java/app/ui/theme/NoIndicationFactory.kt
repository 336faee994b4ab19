/*
 * Supplies an Indication whose instance is the shared NoRippleIndication object for every
 * interaction source, so interactive elements draw only their content.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.theme

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable

object NoIndicationFactory : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        val indication = NoRippleIndication

        return indication
    }
}
