package app.ui.scaffold

import app.action.ScreenHandle
import app.root.component.DefaultAppRoot
import app.root.component.HomeConfig
import app.root.component.SettingsConfig
import com.arkivanov.decompose.router.stack.bringToFront

// Bound reference to one of the root's navigation clicks, selected by type
class NavigationClickRef(private val root: ScreenHandle, private val type: Int) : () -> Unit {
    /**
     * Types 0 and 3 both update the search tab. Type 1 and every value outside 0 to 4 navigate to
     * SettingsConfig. root must be a DefaultAppRoot.
     */
    override fun invoke() {
        when (type) {
            0 -> (root as DefaultAppRoot).toggleSearch()
            1 -> (root as DefaultAppRoot).router.bringToFront(SettingsConfig)
            2 -> (root as DefaultAppRoot).router.bringToFront(HomeConfig)
            3 -> (root as DefaultAppRoot).toggleSearch()
            4 -> (root as DefaultAppRoot).openLibrary()
            else -> (root as DefaultAppRoot).router.bringToFront(SettingsConfig)
        }
    }
}
