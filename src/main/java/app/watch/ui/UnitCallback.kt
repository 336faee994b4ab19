/*
 * Singleton no-op callback usable wherever a () -> Unit is required.
 */
package app.watch.ui

object UnitCallback : () -> Unit {
    override fun invoke() {}
}
