/*
 * Returns Unit for id 0 and an empty list for any other id, whatever the argument; two shared
 * instances cover both.
 */
package app.compose

class DefaultLambda(val id: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (id) {
        0 -> Unit
        else -> emptyList<Any>()
    }

    companion object {
        @JvmField
        val unitInstance = DefaultLambda(0)

        @JvmField
        val emptyListInstance = DefaultLambda(1)
    }
}
