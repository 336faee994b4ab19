/*
 * Message with results already filtered, plus the category now active.
 */
package app.search4

import app.search.model.SearchCategory
import app.search.model.SearchItem

internal class CategoryResults(
    val filteredResults: List<SearchItem>,
    val category: SearchCategory
) : SearchMessage
