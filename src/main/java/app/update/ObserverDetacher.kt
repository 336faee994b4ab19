/*
 * Unregisters an observer added by ObserverAttacher; LiveData requires the main thread.
 */
package app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverDetacher<T>(
        private val liveData: LiveData<T>,
        private val observer: Observer<T>,
) {
    fun detach() {
        liveData.removeObserver(observer)
    }
}
