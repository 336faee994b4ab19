/*
 * Immutable value holding an optional account model, a login flag and an optional string.
 */
package feature.account

import app.account.AccountModel

data class Model(
    val authState: AccountModel?,
    val isLogin: Boolean,
    val authQrCode: String?,
)
