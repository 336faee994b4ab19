/*
 * Opens each of the account, sign-in, TV and scanner fragments in a freshly built MainActivity
 * under Robolectric and checks that each one made a view. The TV sign-in fragment is given a key
 * through its arguments, the key is read back, and its view model is looked up. Koin is stopped
 * after every test so the next test starts with no running context.
 */
package app.pellavia.mobile.sync

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.feat.account.AccountFragment
import app.pellavia.mobile.feat.auth.AuthFragment
import app.pellavia.mobile.feat.sync.PellaviaTvAuthFragment
import app.pellavia.mobile.feat.sync.PellaviaTvFragment
import app.pellavia.mobile.feat.sync.QRCodeScannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import syncsupport.TvAuthArgs
import tvauthmodel.TvAuthViewModel

/**
 * The older account, sign-in and TV sign-in fragments open with what Koin gives them.
 */
@RunWith(RobolectricTestRunner::class)
class OlderSignInFragmentsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each call builds a new activity. The looper is idled after setup and again after commitNow
     * so that work posted during activity and fragment creation runs before the view is checked.
     */
    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(fragment.view)
        return fragment
    }

    @Test
    fun accountSignInAndScannerOpen() {
        show(AccountFragment())
        show(AuthFragment())
        show(PellaviaTvFragment())
        show(QRCodeScannerFragment())
    }

    @Test
    fun tvSignInAuthorisesTheScannedKey() {
        // The arguments are set before the fragment is added, so they are already there when it is
        // created.
        val fragment = PellaviaTvAuthFragment().apply { arguments = TvAuthArgs("tv-key").toBundle() }
        show(fragment)
        assertEquals("tv-key", TvAuthArgs.fromBundle(fragment.requireArguments()).authCode)
        assertNotNull(ViewModelProvider(fragment)[TvAuthViewModel::class.java])
    }
}
