package app.ui.scaffold

import app.action.ScreenHandle
import app.root.component.AccountConfig
import app.root.component.DefaultAppRoot
import app.root.component.HomeConfig
import qj.m_2

// Bound reference to one of the root's navigation clicks, selected by type
class NavigationClickRef(private val root: ScreenHandle, private val type: Int) : () -> Unit {
    /**
     * Types 0 and 3 both update the search tab. Type 1 and every value outside 0 to 4 navigate to
     * AccountConfig. root must be a DefaultAppRoot.
     */
    override fun invoke() {
        when (type) {
            0 -> (root as DefaultAppRoot).updateSearchTab()
            1 -> m_2.C((root as DefaultAppRoot).router, AccountConfig)
            2 -> m_2.C((root as DefaultAppRoot).router, HomeConfig)
            3 -> (root as DefaultAppRoot).updateSearchTab()
            4 -> (root as DefaultAppRoot).openLibrary()
            else -> m_2.C((root as DefaultAppRoot).router, AccountConfig)
        }
    }
}
