package app.report4

import feature.account.AccountStateHolder

/**
 * generated equals and hashCode depend only on the private component
 */
data class Auth(
    private val component: AccountStateHolder,
) : Screen()
