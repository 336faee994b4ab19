/*
 * Binds an index so that invoking passes landscapeCards[index] to onContinue, with the lookup made
 * at call time.
 */
package app.ui

import kotlinx.collections.immutable.ImmutableList

class ListItemAction(
    private val onContinue: (Any?) -> Unit,
    private val landscapeCards: ImmutableList<Any?>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onContinue(
        landscapeCards[index]
    )

}
