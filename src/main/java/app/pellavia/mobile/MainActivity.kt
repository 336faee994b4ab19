/*
 * Sets up the activity that holds the navigation container. It inflates the layout, keeps screen
 * orientation in step with each navigation destination, and listens for picture-in-picture mode
 * changes. It also passes the data string of the launching intent to the account sync view model.
 * setPIPEnabled turns automatic entry into picture-in-picture on or off.
 */
package app.pellavia.mobile

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.pellavia.mobile.databinding.ActivityMainBinding
import app.sync.AccountSyncViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import z8.DestroyedStateWaiter
import z8.OrientationController
import z8.ViewModelRefreshConsumer

/**
 * Hosts the navigation graph: the main screen (MainFragment) and the player.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    /**
     * Koin resolves this on first access, so the view model is created lazily and outlives
     * configuration changes.
     */
    val viewModel: AccountSyncViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the container does not hold a NavHostFragment, so the layout must
        // keep that fragment there.
        val navHost = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val orientationController = OrientationController(this)
        navHost.navController.addOnDestinationChangedListener { controller, destination, _ ->
            orientationController.applyOrientationForDestination(controller, destination)
        }
        addOnPictureInPictureModeChangedListener(ViewModelRefreshConsumer(this))
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { DestroyedStateWaiter(this@MainActivity)() }
        // A link that opened the app goes to the root through the shared view model.
        intent?.dataString?.let { viewModel.setDeeplink(it) }
    }

    fun setPIPEnabled(enabled: Boolean) {
        // Automatic entry exists only from API 31; on older versions setPIPEnabled does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
    }
}
