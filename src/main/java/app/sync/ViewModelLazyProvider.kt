/*
 * Resolves a view model through Koin for a fragment, storing it in whatever owner the given
 * FragmentProvider returns. Variants 0 and 1 give AccountSyncViewModel and any other variant gives
 * StreamViewModel, both resolved in the fragment's Koin scope.
 */
package app.sync

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.di.KoinAndroid
import app.playback.StreamViewModel
import app.util.ComposeHelpers

class ViewModelLazyProvider(
    private val fragment: Fragment,
    ownerProducer: FragmentProvider,
    private val variant: Int
) : () -> Any? {

    private val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): Any? {
        return createViewModel()
    }

    fun createViewModel(): ViewModel {
        return when (variant) {
            0, 1 -> {
                // The provider must return a ViewModelStoreOwner. An activity or a fragment
                // qualifies, but the arguments Bundle that variant 2 returns would fail this cast.
                val owner = ownerProducer() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                // Prefer the owner's own extras when it is an activity, else fall back to the fragment's
                val creationExtras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras
                val scope = ComposeHelpers.getKoinScope(fragment)
                KoinAndroid.getViewModel(AccountSyncViewModel::class, viewModelStore, creationExtras, null, scope, null)
            }
            else -> {
                val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
                // Unlike the first branch, the extras always come from the fragment, even when the
                // owner is an activity.
                val creationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComposeHelpers.getKoinScope(fragment)
                KoinAndroid.getViewModel(StreamViewModel::class, viewModelStore, creationExtras, null, scope, null)
            }
        }
    }
}
