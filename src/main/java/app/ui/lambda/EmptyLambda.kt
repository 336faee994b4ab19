/*
 * Supplies a callback that does nothing, with EMPTY as one shared instance to reuse.
 */
package app.ui.lambda

class EmptyLambda : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val EMPTY: EmptyLambda = EmptyLambda()
    }
}
