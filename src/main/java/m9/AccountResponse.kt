/*
 * Holds an account's id, name, email and optional avatar.
 */
package m9

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays fixed whatever this class's package.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.account.model.AccountResponse")
data class AccountResponse(
    val avatar: String?,
    val email: String,
    val id: Int,
    val name: String
)
