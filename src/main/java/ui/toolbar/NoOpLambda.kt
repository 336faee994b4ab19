/*
 * A singleton no-argument function that does nothing when invoked.
 */
package ui.toolbar

object NoOpLambda : () -> Unit {

    override operator fun invoke() {}
}
