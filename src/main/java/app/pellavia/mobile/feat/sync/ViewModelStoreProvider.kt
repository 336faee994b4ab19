/*
 * Returns the ViewModelStore of what ownerProvider yields; the cast throws if that is not a
 * ViewModelStoreOwner.
 */
package app.pellavia.mobile.feat.sync

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProvider() as ViewModelStoreOwner).viewModelStore
    }
}
