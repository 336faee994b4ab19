package app.auth.qr

import kotlinx.serialization.Serializable

/** The screens of the TV sign-in stack. */
@Serializable
sealed class Config

/** The guide with the scan button. */
@Serializable
object StoreCode : Config()

/** The camera scanner. */
@Serializable
object ServiceCode : Config()

/** Authorising the scanned [authCode]. */
@Serializable
data class AuthConfig(val authCode: String) : Config()
