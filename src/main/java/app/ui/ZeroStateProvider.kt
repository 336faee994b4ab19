/*
 * Returns, on each call, the result of that glide-package call with 0, shared through one
 * companion instance.
 */
package app.ui

class ZeroStateProvider : () -> Any? {
    override fun invoke(): Any? = com.bumptech.glide.d_2.R0(0)

    companion object {
        val instance = ZeroStateProvider()
    }
}
