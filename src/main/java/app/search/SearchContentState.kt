package app.search

import app.search.model.SearchItem

/**
 * Wraps a single search item that is fixed at construction.
 */
class SearchContentState(val content: SearchItem)
