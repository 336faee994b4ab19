/*
 * Login flag plus optional account, defaulting to logged out with no account.
 */
package app.account

data class AccountState(
    val userIsLogin: Boolean = false,
    val account: AccountModel? = null,
)
