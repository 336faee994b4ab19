/*
 * Drives the search screen: a non-blank query streams repository results into searchResult, while
 * a blank one switches to streaming search history instead. History emissions are dropped once a
 * non-blank query is stored, and an empty history is posted as an empty query field. Categories
 * load once into collectionResult, and history writes run as unawaited coroutines in
 * viewModelScope.
 */
package app.pellavia.mobile.feat.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pellavia.mobile.domain.collection.CollectionRepository
import app.search.model.SearchItem as SearchItemDTO
import app.pellavia.mobile.domain.search.SearchRepository
import app.pellavia.mobile.feat.collection.model.CollectionScreenState
import app.pellavia.mobile.feat.search.model.SearchScreenState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchContentRepository: SearchRepository,
    private val collectionRepository: CollectionRepository,
) : ViewModel() {

    private val _searchResult = MutableLiveData<SearchScreenState>()
    val searchResult: LiveData<SearchScreenState> = _searchResult

    private val _collectionResult = MutableLiveData<CollectionScreenState>()
    val collectionResult: LiveData<CollectionScreenState> = _collectionResult

    /**
     * Latest query text; the history collector reads it so that history does not replace results
     * for a typed query.
     */
    private var _query = ""

    /**
     * Holds only the history collection, so repeated history loads replace the previous collector
     * rather than adding another.
     */
    private var historyJob: Job? = null

    fun searchByTextQuery(query: String) {
        _query = query

        // Blank or whitespace-only input shows history instead of running a search.
        if (query.isBlank()) return loadSearchHistoryOrEmptyQuery()

        viewModelScope.launch {
            val contentCollectable = searchContentRepository.searchByQuery(query)

            contentCollectable.collect {
                // Each emission carries its own query, so the screen can tell which search
                // produced the results.
                _searchResult.postValue(SearchScreenState.SearchQuery(query, it))
            }
        }
    }

    fun loadSearchHistoryOrEmptyQuery() {
        // Cancelling first keeps a single history collector posting into searchResult.
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            val contentCollectable = searchContentRepository.flowOnSearchHistory()
            contentCollectable.collect {
                if (it.isEmpty()) _searchResult.postValue(SearchScreenState.EmptyQueryField)
                else if (_query.isBlank()) _searchResult.postValue(SearchScreenState.SearchHistoryLoaded(it))
            }
        }
    }

    fun loadSearchableCategories() {
        // Categories load only once; after a CollectionLoaded value exists, later calls return
        // early.
        if (collectionResult.value is CollectionScreenState.CollectionLoaded) return
        _collectionResult.postValue(CollectionScreenState.Loading)
        viewModelScope.launch {
            val collectionCollectable = collectionRepository.getCollection()
            collectionCollectable.collect {
                _collectionResult.postValue(CollectionScreenState.CollectionLoaded(it))
            }
        }
    }

    fun saveInSearchHistory(model: SearchItemDTO) {
        viewModelScope.launch {
            searchContentRepository.saveHistoryItem(model)
        }
    }

    fun deleteHistoryItem(model: SearchItemDTO) {
        viewModelScope.launch {
            searchContentRepository.deleteHistoryItem(model)
        }
    }

    fun deleteHistory() {
        viewModelScope.launch {
            searchContentRepository.deleteAllHistory()
        }
    }
}
