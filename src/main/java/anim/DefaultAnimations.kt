package anim

import androidx.navigation.NavOptionsBuilder

/** Screens fade in and out, forwards and back. */
fun NavOptionsBuilder.setDefaultAnimations() {
    anim {
        enter = android.R.anim.fade_in
        exit = android.R.anim.fade_out
        popEnter = android.R.anim.fade_in
        popExit = android.R.anim.fade_out
    }
}
