/*
 * Forwards each picture-in-picture mode change to the activity's AccountSyncViewModel by running
 * an EmitFlagJob with the new mode in the view model's scope.
 */
package z8

import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.MainActivity
import androidx.core.app.PictureInPictureModeChangedInfo
import kotlinx.coroutines.launch
import app.sync.AccountSyncViewModel
import app.sync.EmitFlagJob

class ViewModelRefreshConsumer(
    val activity: MainActivity
) : Consumer<PictureInPictureModeChangedInfo> {
    override fun accept(event: PictureInPictureModeChangedInfo) {
        val accountSyncViewModel: AccountSyncViewModel = this.activity.viewModel
        val enabled = event.isInPictureInPictureMode
        // The launch returns at once, so accept does not wait for the job to finish.
        accountSyncViewModel.viewModelScope.launch {
            EmitFlagJob(accountSyncViewModel, enabled).run()
        }
    }
}
