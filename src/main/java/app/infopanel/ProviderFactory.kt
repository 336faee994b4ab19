/*
 * Supplies a fixed default value chosen by a kind code when invoked. The companion holds one
 * shared instance for each of codes 0 to 4, and any code above 3 yields a new DefaultEntry.
 */
package app.infopanel

import l1.t_2

internal class ProviderFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> 0
        1 -> t_2.b
        2 -> i2.g0_2.d
        3 -> RichStyle.Default
        else -> DefaultEntry()
    }

    companion object {
        val zero = ProviderFactory(0)
        val mutableState = ProviderFactory(1)
        val emptyStyle = ProviderFactory(2)
        val emptyScope = ProviderFactory(3)
        val defaultFactory = ProviderFactory(4)
    }
}
