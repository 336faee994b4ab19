/*
 * Ties a SavedStateStore to an owner's lifecycle: attaching registers a restart observer and binds
 * the store, then restore and save pass bundles straight to the store.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.defaults.CategoryDefaults

class SavedStateRestarter(
    val owner: SavedStateOwner,
) {
    val registry = SavedStateStore()
    var attached: Boolean = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching is allowed only while the owner is still INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(SavedStateRestartObserver(owner))
        registry.performAttach(lifecycle)
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!attached) {
            // Restore attaches lazily, so callers may skip performAttach.
            performAttach()
        }

        val lifecycle = owner.lifecycle
        val currentState = lifecycle.currentState
        // Restore must happen before STARTED, so CREATED is still accepted.
        check(!currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is $currentState"
        }

        registry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter {
            return CategoryDefaults.createRestarter(owner)
        }
    }
}
