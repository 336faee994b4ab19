/*
 * A callback object that does nothing when it is invoked.
 */
package app.pellavia.mobile.ui.components

internal object AccountProvider : () -> Unit {
    override fun invoke() {}
}
