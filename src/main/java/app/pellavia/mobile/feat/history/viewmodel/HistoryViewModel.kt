/*
 * Turns the repository's history stream into screen states for the history UI, and passes item
 * deletions on to the repository. The init block starts collecting as soon as the view model is
 * built. Observers of history then get an EmptyHistoryList or HistoryResultList state for each
 * list the repository emits.
 */
package app.pellavia.mobile.feat.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.pellavia.mobile.feat.history.model.HistoryScreenState

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val historyRepository: HistoryRepository
) : ViewModel() {

    private val _history = MutableLiveData<HistoryScreenState>()
    val history: LiveData<HistoryScreenState> = _history

    init {
        getAllHistory()
    }

    fun getAllHistory() {
        viewModelScope.launch {
            // Collection runs inside viewModelScope, and each emitted list replaces the previous
            // state. postValue is used so the state can be set from the coroutine.
            historyRepository.getHistory().collect { data ->
                if (data.isEmpty()) {
                    _history.postValue(
                        HistoryScreenState.EmptyHistoryList
                    )
                } else {
                    _history.postValue(
                        HistoryScreenState.HistoryResultList(
                            data
                        )
                    )
                }
            }
        }
    }

    fun deleteHistoryItem(model: HistoryItemDTO) {
        viewModelScope.launch {
            // Only the model's id reaches the repository.
            historyRepository.deleteHistoryItemById(model.id)
        }
    }
}
