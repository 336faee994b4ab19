package app.pellavia.mobile.data.account.model

import com.google.gson.annotations.SerializedName

/**
 * Account payload; only avatar may be null, the rest are required.
 */
data class AccountResponse(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
