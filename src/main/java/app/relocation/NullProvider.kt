/*
 * A shared function object whose invoke always returns null.
 */
package app.relocation

object NullProvider:()->Any? {

    override fun invoke(): Any? {
        return null
    }
}
