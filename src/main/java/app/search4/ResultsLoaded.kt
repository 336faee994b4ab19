/*
 * Message with new results and categories, which ends loading and resets filtering.
 */
package app.search4

import app.search.model.SearchCategory
import app.search.model.SearchItem

internal class ResultsLoaded(
    val results: List<SearchItem>,
    val searchCategories: List<SearchCategory>
) : SearchMessage
