/*
 * Attach-state listener whose behaviour is chosen by kind, with target cast to a different type
 * for each kind. Kind 1 adds accessibility and touch-exploration listeners on attach and removes
 * them on detach. Kind 0 removes target's global layout listener on detach and then unregisters
 * itself. Kind 2 disposes the composition on detach unless an ancestor is tagged as a pooling
 * container. Any other kind adds and removes target's M on its L, and a target of the wrong type
 * throws ClassCastException.
 */
package app.view.compat

import android.view.View
import app.pellavia.mobile.R

class ViewAttachListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kind 0 acts only on detach.
            0 -> return
            1 -> {
                val delegate = target as b2.s0_2
                val manager = delegate.v_3
                manager.addAccessibilityStateChangeListener(delegate.w)
                manager.addTouchExplorationStateChangeListener(delegate.x)
                qj.m_2.E0(view)
                // Q holds qj.m_2.b0(view) while attached and is reset to null on detach.
                delegate.Q = qj.m_2.b0(view)
            }
            2 -> {
            }
            else -> {
                val layout = target as vm.n_2
                // Adding needs M and L to be non-null and r3.q0_2.b(layout) to be true. The detach
                // branch skips that last check.
                if (layout.M != null) {
                    val manager = layout.L
                    if (manager != null) {
                        if (r3.q0_2.b(layout)) {
                            s3.c_2.a(manager, layout.M)
                        }
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val popup = target as m.j_2
                val observer = popup.Q
                if (observer != null) {
                    // a dead observer can no longer remove listeners, so take the current one
                    if (!observer.isAlive) {
                        popup.Q = view.viewTreeObserver
                    }
                    popup.Q.removeGlobalOnLayoutListener(popup.y)
                }
                // The listener removes itself, so this view never calls it again.
                view.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val delegate = target as b2.s0_2
                // Drops any e0 still queued on z before the listeners are unregistered.
                delegate.z.removeCallbacks(delegate.e0)
                val manager = delegate.v_3
                manager.removeAccessibilityStateChangeListener(delegate.w)
                manager.removeTouchExplorationStateChangeListener(delegate.x)
                delegate.Q = null
            }
            2 -> {
                val composeView = target as b2.a
                // composition is kept while any parent is a pooling container
                for (parent in generateSequence(composeView.parent, r3.m1_2.a)) {
                    // Ancestors that are not Views are skipped, but the walk goes on past them.
                    if (parent !is View) {
                        continue
                    }
                    // Only a Boolean true counts. A missing tag or any other type does not stop
                    // disposal.
                    val tag = parent.getTag(R.id.is_pooling_container_tag)
                    val isPoolingContainer = tag as? Boolean
                    if (isPoolingContainer != null && isPoolingContainer) {
                        return
                    }
                }
                // Reached only when no View ancestor carries a true tag.
                composeView.disposeComposition()
            }
            else -> {
                val layout = target as vm.n_2
                val listener = layout.M
                if (listener != null) {
                    val manager = layout.L
                    if (manager != null) {
                        // M is removed from L whenever both are non-null.
                        s3.c_2.b(manager, listener)
                    }
                }
            }
        }
    }

}
