package startup

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.h0_2
import androidx.lifecycle.m_2

/**
 * Lifecycle observer that starts emoji loading from its [a] callback and then passes itself
 * to [lifecycle].
 */
class EmojiInitObserver(
    val initializer: EmojiCompatInitializer,
    val lifecycle: h0_2) : m_2 {

    /**
     * Only this callback does any work; all the other lifecycle callbacks are left empty.
     */
    override fun a(owner: LifecycleOwner) {
        // Loading starts before this observer is passed to lifecycle, so it runs even if that call
        // fails.
        EmojiCompatInitializer.e()
        lifecycle.c(this)
    }

    override fun b(owner: LifecycleOwner) {
    }

    override fun d(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
