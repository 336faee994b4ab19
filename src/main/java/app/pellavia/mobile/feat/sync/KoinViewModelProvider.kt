package app.pellavia.mobile.feat.sync

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.h_2
import koinscope.KoinScopeParams
import tvauthmodel.TvAuthViewModel

/**
 * Builds the factory for TvAuthViewModel only and passes scope through unchanged.
 */
class KoinViewModelProvider(
    private val ownerProvider: () -> Any,
    private val scope: KoinScopeParams
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The unchecked cast throws ClassCastException if the provider returns something that is
        // not a ViewModelStoreOwner.
        val owner: ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
        return h_2.T(owner, TvAuthViewModel::class, scope)
    }
}
