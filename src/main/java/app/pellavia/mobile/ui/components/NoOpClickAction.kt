package app.pellavia.mobile.ui.components

/**
 * A click callback that does nothing when it is invoked.
 */
internal object NoOpClickAction : () -> Unit {
    override fun invoke() {}
}
