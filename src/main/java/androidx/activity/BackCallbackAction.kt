/*
 * Zero-argument action over a wrapped k0_2 whose kind picks the work: kind 0 chooses a callback
 * and invokes it, and any other kind calls f().
 */
package androidx.activity

import kotlin.jvm.internal.Lambda

class BackCallbackAction(@JvmField val wrapped: k0_2, @JvmField val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Both branches call runBackAction, which switches on kind again itself.
     */
    override fun invoke() {
        when (kind) {
            0 -> runBackAction()
            else -> runBackAction()
        }
    }

    fun runBackAction() {
        val dispatcher = wrapped
        when (kind) {
            0 -> {
                // A value already held in c takes precedence over searching b.
                var callback = dispatcher.c
                if (callback == null) {
                    // falls back to the last enabled callback
                    val callbacks = dispatcher.b
                    // Starts past the last element and walks backwards, so the latest-added
                    // candidate with a_2 set wins; if none matches, nothing is invoked.
                    val iterator = callbacks.listIterator(callbacks.size)
                    var found: x_2? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous() as x_2
                        if (candidate.a_2) {
                            found = candidate
                            break
                        }
                    }
                    callback = found
                }
                // c is cleared before the callback runs, even when nothing was found, so a later
                // call searches b again unless c is set anew.
                dispatcher.c = null
                callback?.c()
            }
            else -> dispatcher.f()
        }
    }
}
