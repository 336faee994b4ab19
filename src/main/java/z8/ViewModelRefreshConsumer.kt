package z8

import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.MainActivity
import e3.d1_2
import kotlinx.coroutines.launch
import app.sync.AccountSyncViewModel

class ViewModelRefreshConsumer(
    val activity: MainActivity
) : Consumer<d1_2> {
    override fun accept(event: d1_2) {
        val accountSyncViewModel: AccountSyncViewModel = this.activity.viewModel
        // The flag is read from the event right away; the coroutine only uses that value.
        val enabled = event.a()
        // This runs in the view model's scope, so a refresh still in progress is cancelled when
        // the view model is cleared.
        accountSyncViewModel.viewModelScope.launch {
            accountSyncViewModel.refreshHistorySection(enabled)
        }
    }
}
