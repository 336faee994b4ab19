/*
 * Turns click callbacks into search store events by mode. Mode 0 sends a delete event for the
 * item. Mode 1 selects the item and then emits a SearchContentState to the holder's output. Any
 * other mode treats the value as a category and sends CategorySelected.
 */
package ui.search

import app.search2.SearchHolder
import app.search.model.SearchCategory
import app.search.model.SearchItem
import app.search4.CategorySelected
import app.search4.SearchDeleteClicked
import app.search4.SearchItemSelected
import app.search.SearchContentState

internal class SearchClickHandler(

    private val holder: SearchHolder,

    private val mode: Int

) : Function1<Any, Unit> {

    /**
     * The value is cast without a check, so a value whose type does not match the mode throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {

        when (mode) {

            0 -> onItemClick(value as SearchItem)

            1 -> onItemClick(value as SearchItem)

            else -> holder.searchStore.accept(

                CategorySelected(

                    (value as SearchCategory)

                )

            )

        }

    }

    fun onItemClick(item: SearchItem) {

        when (mode) {

            0 -> holder.searchStore.accept(SearchDeleteClicked(item))

            else -> {

                holder.searchStore.accept(

                    SearchItemSelected(item)

                )

                holder.output(

                    SearchContentState(item)

                )

            }

        }

    }

}
