/*
 * Screen wrapping a DelegatingComponentContext; two screens are equal when their components are
 * equal.
 */
package app.report4

import app.auth.ui.DelegatingComponentContext

data class MainScreen(
    val component: DelegatingComponentContext,
) : Screen()
