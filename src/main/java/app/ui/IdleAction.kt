/*
 * One shared instance of a () -> Unit that performs no work.
 */
package app.ui

object IdleAction : () -> Unit {
    override fun invoke() = Unit
}
