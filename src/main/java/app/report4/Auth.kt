package app.report4

import feature.account.AccountStateHolder

/**
 * generated equals and hashCode depend only on the component
 */
data class AuthScreen(
    val component: AccountStateHolder,
) : Screen()
