package app.search4

import app.search.model.SearchCategory

/**
 * Message pairing results filtered for one category with that category.
 */
internal class CategoryResults(
    val filteredResults: List<Any>,
    val category: SearchCategory
) : SearchMessage
