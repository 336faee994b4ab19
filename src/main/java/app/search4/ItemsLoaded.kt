/*
 * Action carrying the latest history list, emitted by the bootstrapper.
 */
package app.search4

import app.search.model.SearchItem

internal class ItemsLoaded(val items: List<SearchItem>)
