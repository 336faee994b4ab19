/*
 * Wraps one SearchItem as a SearchContentItemOutput through the read-only content property.
 */
package app.search

import app.search.model.SearchItem
import app.search2.SearchContentItemOutput

class SearchContentState(val content: SearchItem) : SearchContentItemOutput
