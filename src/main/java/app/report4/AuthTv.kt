package app.report4

import app.component3.ComponentSource2

/**
 * component is public here, so callers can read it directly
 */
data class AuthTv(
    val component: ComponentSource2,
) : Screen()
