package app.pellavia.mobile.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * Fades the screens in and out on every navigation step, back steps included.
 */
fun NavOptions.Builder.addAnimation(): NavOptions.Builder =
    setEnterAnim(android.R.anim.fade_in)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out)

fun Fragment.navigate(directions: NavDirections, navOptions: NavOptions? = null) =
    findNavController().navigate(directions, navOptions)
