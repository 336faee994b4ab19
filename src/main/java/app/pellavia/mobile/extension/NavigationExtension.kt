package app.pellavia.mobile.extension

import androidx.navigation.NavOptions

/** The screens' shared transition: the new screen fades in over the old one, and back again. */
fun NavOptions.Builder.addAnimation(): NavOptions.Builder = setEnterAnim(android.R.anim.fade_in)
    .setExitAnim(android.R.anim.fade_out)
    .setPopEnterAnim(android.R.anim.fade_in)
    .setPopExitAnim(android.R.anim.fade_out)
