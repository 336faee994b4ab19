/*
 * Callable that writes a boolean state when invoked.
 */
package ui.detail

import androidx.compose.runtime.MutableState

// Toggles, clears or sets the flag, depending on [action].
class StateSetter(
    private val state: MutableState<Boolean>,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Action 0 toggles, 1 and 2 clear, and 3 or any other value sets it true.
        when (action) {
            0 -> state.value = !state.value
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = true
            else -> state.value = true
        }
    }
}
