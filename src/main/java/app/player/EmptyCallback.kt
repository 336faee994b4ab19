/*
 * A no-op callback, shared through the single EMPTY instance.
 */
package app.player

class EmptyCallback : () -> Unit {

    override operator fun invoke() {}
    companion object {
        val EMPTY = EmptyCallback()
    }
}
