/*
 * Collects the main fragment's deeplink flow only while its view lifecycle is active and renders
 * each value. collectLatest cancels any render still running when a newer value arrives.
 */
package app.sync

import androidx.lifecycle.flowWithLifecycle
import app.pellavia.mobile.feat.main.MainFragment
import kotlinx.coroutines.flow.collectLatest

class MainFragmentStateCollector(private val fragment: MainFragment) {

    suspend fun collectState() =
        fragment.stateHolder.getDeeplink().flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle
        ).collectLatest { state ->
            fragment.onLifecycleRender(state)
        }
}
