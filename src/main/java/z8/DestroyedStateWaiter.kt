/*
 * Keeps the activity's picture-in-picture setting in step with the view model's pending-state
 * pair, collecting only while the activity is started and restarting collection each time it
 * starts again.
 */
package z8

import app.pellavia.mobile.MainActivity
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class DestroyedStateWaiter(
    val activity: MainActivity
) {
    suspend operator fun invoke() {
        this.activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.getPendingState().collectLatest { pair ->
                // Enabled only when both flags are set
                val enabled = pair.first && pair.second
                activity.setPIPEnabled(enabled)
            }
        }
    }
}
