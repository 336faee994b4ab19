/*
 * Passes a deeplink to the fragment's DefaultAppRoot, then clears the deeplink stored in its state
 * holder.
 */
package app.sync

import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot

internal class DeeplinkHandler(private val fragment: MainFragment) {

    suspend fun invoke(input: String) {
        val uiState = (fragment.uiState as DefaultAppRoot)
        uiState.handleDeeplink(input)
        fragment.stateHolder.setDeeplink("")
    }
}
