/*
 * A function object over ak.a whose invoke does nothing.
 */
package app.playlist

object BootstrapBlock : (ak.a) -> Unit {
    override fun invoke(context: ak.a) {}
}
