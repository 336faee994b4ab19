/*
 * Supplies a Koin factory that builds TvAuthViewModel from the given scope. invoke casts what
 * ownerProvider returns to ViewModelStoreOwner and throws ClassCastException if it is anything
 * else.
 */
package app.pellavia.mobile.feat.sync

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope as KoinScopeParams
import tvauthmodel.TvAuthViewModel

class KoinViewModelProvider(
    private val ownerProvider: () -> Any,
    private val scope: KoinScopeParams
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
        return KoinViewModelFactory(TvAuthViewModel::class, scope)
    }
}
