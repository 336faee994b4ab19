/*
 * Waits ten seconds when invoked, then shows the message from MessageConfig as a toast using the
 * activity's application context.
 */
package z8

import app.pellavia.mobile.MainActivity
import config.MessageConfig
import kotlinx.coroutines.delay
import toast.ComposeIntrinsics

class DelayedToastShower(
    val activity: MainActivity
) {
    suspend operator fun invoke() {
        delay(10000L)
        val message = MessageConfig.getInstance().getMessage()
        val applicationContext = this.activity.applicationContext
        ComposeIntrinsics.showToast(applicationContext, message)
    }
}
