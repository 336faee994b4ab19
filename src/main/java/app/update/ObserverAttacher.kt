/*
 * Registers the observer without a lifecycle owner, so it stays active until removed.
 */
package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverAttacher<T>(
        private val liveData: LiveData<T>,
        private val observer: Observer<T>,
) {
    fun attach() {
        liveData.observeForever(observer)
    }
}
