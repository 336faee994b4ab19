/*
 * A composable lambda that draws MvlHeader with no arguments.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable

internal object ContentDetailSerializer : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MvlHeader()
    }
}
