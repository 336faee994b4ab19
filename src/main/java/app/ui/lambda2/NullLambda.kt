/*
 * Function that ignores its argument and always returns null, whatever its index.
 */
package app.ui.lambda2

class NullLambda(i: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = null
    companion object {
        val ONE = NullLambda(0)
        val TWO = NullLambda(1)
        val THREE = NullLambda(2)
    }

}
