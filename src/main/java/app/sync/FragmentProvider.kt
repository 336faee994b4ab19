/*
 * Yields an object from the fragment by variant: its activity for 0 or 1, its required arguments
 * for 2, otherwise the fragment itself.
 */
package app.sync

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0, 1 -> fragment.requireActivity()
            2 -> fragment.arguments
                ?: error("Fragment ${fragment} has null arguments")
            else -> fragment
        }
    }
}
