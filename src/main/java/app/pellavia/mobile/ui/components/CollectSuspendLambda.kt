/*
 * Draws one ContentCard with an empty image string, a fixed title and description, and a no-op
 * click.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable

internal object CollectSuspendLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentCard("", "Волчонок", "2015", NoOpClickAction)
    }
}
