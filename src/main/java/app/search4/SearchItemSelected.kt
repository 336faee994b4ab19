/*
 * Intent for a selected item, handled by the IntentDispatcher built with 0.
 */
package app.search4

import app.search.model.SearchItem

public class SearchItemSelected(val searchItem: SearchItem):ContentDetail()
