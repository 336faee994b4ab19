/*
 * Stateless () -> Unit singleton; each call simply returns Unit with no effects.
 */
package app.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
