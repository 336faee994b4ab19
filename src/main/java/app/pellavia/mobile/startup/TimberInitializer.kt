package app.pellavia.mobile.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // plant throws IllegalArgumentException ("Cannot plant Timber into itself.") when the new
        // tree is Timber's own forest; it adds the tree and refreshes the cached tree array under
        // one lock.
        Timber.plant(Timber.DebugTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
