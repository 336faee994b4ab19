/*
 * Holds home screen state for the UI to observe. The tab schema comes straight from the repository
 * as LiveData. Content for a tab is collected from the use case flow into a LiveData. Call
 * generateHomeScreenContent with a tab id to start loading.
 */
package app.pellavia.mobile.feat.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.domain.home.GetHomeScreenFromSchemaUseCase
import app.pellavia.mobile.domain.home.HomeScreenModel
import app.pellavia.mobile.domain.schema.SchemaRepository
import app.pellavia.mobile.domain.schema.model.TabItemDTO
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class HomeScreenViewModel(
    private val getHomeScreenFromSchemaUseCase: GetHomeScreenFromSchemaUseCase,
    private val schemaRepository: SchemaRepository,
) : ViewModel() {

    private val _contentHomeModels =
        MutableLiveData<ArrayList<HomeScreenModel>>()
    val contentHomeModels: LiveData<ArrayList<HomeScreenModel>> get() = _contentHomeModels

    fun generateHomeScreenContent(tabId: String) {
        // Content is only loaded once; skip if already present
        if (_contentHomeModels.value?.isNotEmpty() == true) return

        viewModelScope.launch {
            getHomeScreenFromSchemaUseCase(tabId).collect {
                // Each emission replaces the whole list, and if several are posted before the main
                // thread dispatches, only the latest is delivered.
                _contentHomeModels.postValue(it)
            }
        }
    }

    /**
     * Each call returns a new LiveData that collects getMainTabs() while observed, running in the
     * ViewModel's coroutine context.
     */
    fun fetchTabSchema(): LiveData<List<TabItemDTO>> = schemaRepository.getMainTabs()
        .asLiveData(context = viewModelScope.coroutineContext)
}
