package app.account.store

import com.bumptech.glide.c_2

/**
 * Defaults: AuthStateNone, all flags off, and no QR code yet.
 */
data class State(
    val authState: c_2 = AuthStateNone,
    val isEnableAuth: Boolean = false,
    val isAvailableUpdate: Boolean = false,
    val isShowTvAuthButton: Boolean = false,
    val authQr: String? = null,
)
