/*
 * Gives a long-press haptic pulse and then runs the supplied callback, packaged as a plain
 * function object that can be passed wherever a no-argument callback is expected.
 */
package app.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class DismissAndInvokeAction(
    private val hapticFeedback: HapticFeedback,
    private val onResult: () -> Unit,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Every variant value, including ones other than 0 and 1, does the same two steps in the
        // same order: haptic feedback first, then onResult.
        when (variant) {
            0 -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onResult()
            }
            1 -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onResult()
            }
            else -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onResult()
            }
        }
    }
}
