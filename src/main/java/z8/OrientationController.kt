package z8

import android.os.Build
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.pellavia.mobile.MainActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.pellavia.mobile.R

class OrientationController(val activity: MainActivity) {
    fun applyOrientationForDestination(
        controller: NavController,
        destination: NavDestination
    ) {
        // The model check ignores case, so names containing "quest" in any case keep
        // sensor landscape.
        val model = Build.MODEL
        // The player screen forces landscape and hides system UI, then returns early so the status
        // bar colour and showSystemUi below are skipped.
        if (destination.id == R.id.onePlayerFragment) {
            // 6 = sensor landscape
            activity.setRequestedOrientation(6)
            this.activity.getWindow()?.let { WindowCompat.getInsetsController(it, it.decorView).hide(WindowInsetsCompat.Type.systemBars()) }
            return
        }
        // Quest devices stay in sensor landscape, others use full user rotation (13)
        activity.setRequestedOrientation(
            if (!model.contains("quest", ignoreCase = true)) 13 else 6
        )
        // The status bar colour is set before system UI is shown again.
        this.activity.getWindow()?.let {
            it.statusBarColor = ContextCompat.getColor(this.activity, R.color.status_bar)
        }
        this.activity.getWindow()?.let { WindowCompat.getInsetsController(it, it.decorView).show(WindowInsetsCompat.Type.systemBars()) }
    }
}
