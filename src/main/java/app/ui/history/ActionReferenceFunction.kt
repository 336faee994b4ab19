/*
 * Wraps a settings click handler as a no-argument function reference. The constructor picks the
 * owner class, name and JVM signature from callIndex as reflection metadata, and invoke calls the
 * handler for that same index on the bound receiver.
 */
package app.ui.history

import app.settings.OnBookmarksClicked
import app.settings.OnContentSettingClicked
import app.settings.OnNetworkSettingClicked
import app.settings.OnPlayerSettingClicked
import kotlin.jvm.internal.FunctionReferenceImpl
import settings.SettingStateHolder
import settings.SettingStateHolder2
import settings.SettingViewStateStore

/**
 * Bound reference to a click handler of a settings component, chosen by [callIndex].
 */
class ActionReferenceFunction(inst: Any, val callIndex: Int) : FunctionReferenceImpl(
    0,
    inst,
    when (callIndex) {
        /**
         * Indices 1 to 4 share one owner class because all four call the same output method, each
         * with a different event.
         */
        1, 2, 3, 4 -> SettingStateHolder2::class.java
        5 -> SettingViewStateStore::class.java
        else -> SettingStateHolder::class.java
    },
    when (callIndex) {
        1 -> "onPlayerSettingClick"
        2 -> "onContentSettingClick"
        3 -> "onBookmarkClick"
        4 -> "onNetworkClick"
        else -> "onBackClick"
    },
    when (callIndex) {
        // Each signature ends in ()V, meaning a method with no parameters that returns void.
        1 -> "onPlayerSettingClick()V"
        2 -> "onContentSettingClick()V"
        3 -> "onBookmarkClick()V"
        4 -> "onNetworkClick()V"
        else -> "onBackClick()V"
    },
    0
), () -> Any? {
    // The receiver is cast per index, so it must be the class that index expects, or a
    // ClassCastException is thrown.
    override fun invoke() {
        when (callIndex) {
            0 -> (receiver as SettingStateHolder).onBackClicked()
            1 -> (receiver as SettingStateHolder2).output(OnPlayerSettingClicked.INSTANCE)
            2 -> (receiver as SettingStateHolder2).output(OnContentSettingClicked.INSTANCE)
            3 -> (receiver as SettingStateHolder2).output(OnBookmarksClicked.INSTANCE)
            4 -> (receiver as SettingStateHolder2).output(OnNetworkSettingClicked.INSTANCE)
            else -> (receiver as SettingViewStateStore).onBackClicked()
        }
    }
}
