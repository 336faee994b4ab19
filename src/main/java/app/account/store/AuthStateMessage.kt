package app.account.store

import com.bumptech.glide.c_2

/**
 * When reduced, replaces State.authState wholesale, with no merge with the old value.
 */
class AuthStateMessage(
    val authState: c_2
) : AccountMessage()
