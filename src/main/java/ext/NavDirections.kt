package ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/** Navigates from this fragment's place in the graph. */
fun Fragment.navDirections(navDirection: NavDirections, builder: NavOptions? = null) {
    findNavController().navigate(navDirection, builder)
}
