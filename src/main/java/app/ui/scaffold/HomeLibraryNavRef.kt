package app.ui.scaffold

import app.action.ScreenHandle
import app.root.component.DefaultAppRoot
import app.root.component.HomeConfig
import com.arkivanov.decompose.router.stack.bringToFront

// Bound reference to the root's home click (type 0) or library click (any other type)
class HomeLibraryNavRef(private val root: ScreenHandle, private val type: Int) : () -> Unit {
    /**
     * Both branches cast root, so any ScreenHandle that is not a DefaultAppRoot throws
     * ClassCastException.
     */
    override fun invoke() {
        when (type) {
            0 -> (root as DefaultAppRoot).router.bringToFront(HomeConfig)
            else -> (root as DefaultAppRoot).openLibrary()
        }
    }
}
