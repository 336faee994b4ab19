/*
 * Message whose items replace queryHistory in the search state.
 */
package app.search4

import app.search.model.SearchItem

public class ItemsUpdated(val items: List<SearchItem>) : SearchMessage
