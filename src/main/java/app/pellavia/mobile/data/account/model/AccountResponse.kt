/*
 * Account data mapped from same-named JSON fields; only avatar may be null.
 */
package app.pellavia.mobile.data.account.model

import json.JsonFieldName

data class AccountResponse(
    @JsonFieldName("avatar")
    val avatar: String?,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("name")
    val name: String,
)
