package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Every setContext call notifies all current listeners, so setting the context again notifies each
 * listener again.
 */
class ContextHolder {

    @JvmField
    @Volatile
    var context: Context? = null

    @JvmField
    val listeners = CopyOnWriteArraySet<ContextListener>()

    // A listener added after the context is known is notified right away.
    fun addListener(listener: ContextListener) {
        context?.let(listener::onContextAvailable)
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }
}
