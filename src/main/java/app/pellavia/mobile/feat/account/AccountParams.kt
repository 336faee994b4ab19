/*
 * Maps a value from the account screen to a navigation action and runs it on the fragment's
 * NavController; values it does not know cause no navigation.
 */
package app.pellavia.mobile.feat.account

import androidx.navigation.fragment.findNavController
import app.auth.ui.AuthMethod
import app.auth.ui.MenuItem2
import app.pellavia.mobile.R

/**
 * Opens the screen that the account screen asks for.
 */
class AccountParams(private val fragment: AccountFragment) : (Any?) -> Unit {

    override fun invoke(output: Any?) {
        // Each known AuthMethod or MenuItem2 value picks one action id; anything else, null
        // included, returns before navigate.
        val action = when (output) {
            AuthMethod.Auth -> R.id.action_accountFragment_to_authFragment
            AuthMethod.AboutUs -> R.id.action_accountFragment_to_aboutUsFragment
            MenuItem2.TvAuth -> R.id.action_accountFragment_to_pellaviaTvFragment
            MenuItem2.Settings -> R.id.action_accountFragment_to_settingsFragment
            MenuItem2.Update -> R.id.action_accountFragment_to_checkUpdateFragment
            else -> return
        }
        fragment.findNavController().navigate(action)
    }
}
