/*
 * Captures its arguments as a composable lambda object that renders
 * ComponentFactories.labelledContent with them; the Modifier is passed as content.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.ComponentFactories

internal class LabelledContentLambda(
    private val label: String,
    private val enabled: Boolean,
    private val content: Modifier
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ComponentFactories.labelledContent(label, enabled, content)
    }
}
