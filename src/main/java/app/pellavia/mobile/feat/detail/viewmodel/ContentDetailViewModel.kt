/*
 * Holds the content detail screen state in LiveData, filled from a detail use case plus favorite
 * and history repositories. Loading adds favorite and history state to each emitted detail, and
 * favorite toggles change the posted model before the repository write.
 */
package app.pellavia.mobile.feat.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pellavia.mobile.domain.content.detail.ContentDetailDTO
import app.pellavia.mobile.domain.content.detail.GetContentDetailUseCase
import app.pellavia.mobile.domain.content.model.SeasonDTO
import app.pellavia.mobile.domain.favorite.FavoriteRepository
import app.engine.favorites.FavoriteItem as FavoriteItemDTO
import app.pellavia.mobile.domain.history.HistoryRepository

import kotlinx.coroutines.launch

internal class ContentDetailViewModel(
    private val getContentDetailUseCase: GetContentDetailUseCase,
    private val historyRepository: HistoryRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    private val _detailScreenModel = MutableLiveData<ContentDetailDTO>()
    val detailScreenModel: LiveData<ContentDetailDTO>
        get() = _detailScreenModel

    private val _seasonModel = MutableLiveData<List<SeasonDTO>>()
    val seasonModel: LiveData<List<SeasonDTO>>
        get() = _seasonModel

    fun getContentDetailById(id: String) {
        viewModelScope.launch {
            // A null value means nothing has been posted yet; after the first detail arrives,
            // later calls skip the use case and only re-read history.
            if (_detailScreenModel.value == null) {
                val isFavorite = favoriteRepository.isFavorite(id)
                val history = historyRepository.getHistoryItemById(id)
                getContentDetailUseCase.invoke(id)
                    .collect {
                        // Favorite and history are read once before collecting, so every emission
                        // gets the same values; a null emission is posted as null, and
                        // isInvertedPritator is always reset to false.
                        val data = it?.copy(
                            history = history,
                            isFavorite = isFavorite,
                            isInvertedPritator = false
                        )
                        _detailScreenModel.postValue(data)
                    }
            } else {
                // Details already loaded: only refresh the watch history
                val history = historyRepository.getHistoryItemById(id)
                _detailScreenModel.postValue(_detailScreenModel.value?.copy(history = history))
            }
        }
    }

    fun addToFavorite(id: String, model: ContentDetailDTO, isFavorite: Boolean) {
        viewModelScope.launch {
            // The screen gets the new flag before the repository is called; with no model loaded,
            // only the repository changes.
            _detailScreenModel.value?.let {
                _detailScreenModel.postValue(it.copy(isFavorite = isFavorite))
            }

            when (isFavorite) {
                true -> favoriteRepository.addToFavorite(mapToFavoriteItem(id, model))
                else -> favoriteRepository.removeFromFavorite(id)
            }
        }
    }

    /**
     * The id comes from the parameter, not the model; the favorite keeps only the title text, the
     * medium poster and the country.
     */
    fun mapToFavoriteItem(id: String, model: ContentDetailDTO): FavoriteItemDTO {
        return FavoriteItemDTO(
            id = id,
            title = model.title.title,
            poster = model.posters.medium,
            country = model.country
        )
    }
}
