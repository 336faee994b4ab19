/*
 * Actions a search list reports for an item: open it, save or delete it in history, or clear all
 * history.
 */
package app.pellavia.mobile.feat.search.ui.adapter

import app.search.model.SearchItem as SearchItemDTO

interface SearchItemCallback {
    fun onSearchItemClicked(searchModel: SearchItemDTO)
    fun deleteHistoryItem(searchModel: SearchItemDTO)
    fun saveInSearchHistory(searchModel: SearchItemDTO)
    fun deleteAllHistory()
}
