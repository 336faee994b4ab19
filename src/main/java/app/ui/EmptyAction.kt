/*
 * Zero-argument callback singleton whose invoke has no effect and returns Unit.
 */
package app.ui

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
