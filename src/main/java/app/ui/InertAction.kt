/*
 * Object usable wherever () -> Unit is expected; calling it changes nothing.
 */
package app.ui

object InertAction : () -> Unit {
    override fun invoke() = Unit
}
