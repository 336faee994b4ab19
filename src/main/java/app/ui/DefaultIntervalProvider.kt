/*
 * Returns the fixed value 4000 on every call, shared through one companion instance.
 */
package app.ui

class DefaultIntervalProvider : () -> Int {
    override fun invoke() = 4000

    companion object {
        val instance = DefaultIntervalProvider()
    }
}
