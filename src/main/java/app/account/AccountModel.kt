/*
 * Immutable account profile data; the avatar URL may be absent.
 */
package app.account

data class AccountModel(
    val id: String,
    val email: String,
    val name: String,
    val avatarUrl: String?,
)
