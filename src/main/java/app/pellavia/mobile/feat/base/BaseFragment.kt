package app.pellavia.mobile.feat.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Common base of the app's view-based screens: inflates the given layout.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
