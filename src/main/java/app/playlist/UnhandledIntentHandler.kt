/*
 * Handles a playlist command by passing it to g0_2.z before the throw; it ignores the flag
 * arguments.
 */
package app.playlist

import kotlin.jvm.internal.Ref

class UnhandledIntentHandler(
    flagOne: Ref.BooleanRef,
    flagTwo: Ref.BooleanRef,
    flagThree: Ref.BooleanRef,
) : (ak.e_2, PlaylistCommand) -> Unit {
    // Always throws.
    override fun invoke(onIntent: ak.e_2, intent: PlaylistCommand) {
        a2.g0_2.z(intent)
        throw NullPointerException()
    }
}
