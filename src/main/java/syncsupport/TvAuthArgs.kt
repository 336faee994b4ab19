package syncsupport

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The TV sign-in screen's argument: the sign-in key read from the TV's QR code.
 */
data class TvAuthArgs(val authCode: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("authCode", authCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TvAuthArgs {
            bundle.classLoader = TvAuthArgs::class.java.classLoader
            val authCode = requireNotNull(bundle.getString("authCode")) { "Argument \"authCode\" is missing" }
            return TvAuthArgs(authCode)
        }
    }
}
