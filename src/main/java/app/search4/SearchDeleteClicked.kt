package app.search4

import app.search.model.SearchItem

/**
 * Intent to drop one title from the search history.
 */
public class SearchDeleteClicked(val searchItem: SearchItem) : ContentDetail()
