/*
 * Intent for a clicked item, handled by the IntentDispatcher built with 1.
 */
package app.search4

import app.search.model.SearchItem

public class SearchItemClicked(val searchItem: SearchItem):ContentDetail()
