/*
 * Maps a search item to a string key by mode: modes 0 and 2 return the item's id, and any other
 * mode returns null.
 */
package ui.search

import app.search.model.SearchItem

internal class ItemKeySelector private constructor(

    private val mode: Int

) : Function1<SearchItem, String?> {

    override fun invoke(item: SearchItem): String? = when (mode) {

        0 -> item.id

        2 -> item.id

        else -> null

    }

    /**
     * Four shared instances for modes 0 to 3; modes 1 and 3 yield null for every item.
     */
    companion object {

        val byIndexZero = ItemKeySelector(0)

        val byIndexOne = ItemKeySelector(1)

        val byIndexTwo = ItemKeySelector(2)

        val byIndexThree = ItemKeySelector(3)

    }

}
