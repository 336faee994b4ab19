/*
 * Lifecycle callback whose only work happens on destroy, where kind picks how target is released.
 */
package catalog.component

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CatalogLifecycleObserver(
    private val target: Any,
    private val kind: Int,
) : Lifecycle.Callbacks {

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onCreate() = Unit

    override fun onDestroy() {
        // Kind 0 cancels target as a coroutine scope; kind 1 and all other values cast target to
        // different types, so a kind that does not match target throws ClassCastException.
        when (kind) {
            0 -> (target as CoroutineScope).cancel()
            1 -> (target as uj.a).b()
            else -> {
                for (item in kotlin.collections.d((target as oj.l_2).c)) {
                    // Only items of the second checked type get the two calls below; other items
                    // are passed over.
                    if (item is oj.b_2) continue
                    if (item is oj.a) {
                        (item.f as hj.d_2).g()
                        ja.h1(item.c)
                    }
                }
            }
        }
    }

    override fun onPause() = Unit

    override fun onResume() = Unit
}
