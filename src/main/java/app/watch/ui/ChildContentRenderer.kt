/*
 * Renders the Compose screen for the active Decompose child, choosing the composable by the type
 * of the child's instance.
 */
package app.watch.ui

import androidx.compose.runtime.Composable
import app.detail.state.ActionWrapper
import app.detail.state.ComponentSelected
import app.pellavia.mobile.feature.details.component.DetailsRoot
import com.arkivanov.decompose.Child

object ChildContentRenderer {

    @Composable
    fun render(child: Child.Created<*, DetailsRoot.Child>) {
        // Any other instance type renders nothing.
        when (val instance = child.instance) {
            is ComponentSelected -> MovieDetailContent(instance.component)
            is ActionWrapper -> RootScreen(instance.component)
            else -> {}
        }
    }
}
