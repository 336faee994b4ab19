/*
 * Kind 0, used as the fade animation's block, stores j() of its argument into owner.progress;
 * every other kind passes progress to f() on its argument.
 */
package app.state

class FloatSyncLambda(
    val owner: ComposeOwner,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val value = ((scope as x.e_2).j() as Number).toFloat()
                owner.progress.setFloat(value)
            }

            else -> {
                val layer = scope as l1.a0_2
                val value = owner.progress.getFloat()
                (layer as l1.n0_2).f(value)
            }
        }
    }
}
