/*
 * Loads favorites from the repository in viewModelScope and publishes the result as screen state
 * LiveData, fetching once when the view model is built.
 */
package app.pellavia.mobile.feat.favorite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.domain.favorite.FavoriteRepository
import app.pellavia.mobile.feat.favorite.model.FavoriteScreenState
import kotlinx.coroutines.launch

class FavoriteViewModel(
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    private val _favorites = MutableLiveData<FavoriteScreenState>()
    val favorites: LiveData<FavoriteScreenState> = _favorites

    fun fetchFavorites() {
        viewModelScope.launch {
            val favoriteList = favoriteRepository.getFavoriteList()
            // A null or empty result maps to EmptyFavoriteList, so FavoriteResultList always holds
            // at least one item.
            val favoriteScreenState = if (favoriteList.isNullOrEmpty()) {
                FavoriteScreenState.EmptyFavoriteList
            } else {
                FavoriteScreenState.FavoriteResultList(favoriteList)
            }
            // postValue can be called from any thread; if several posts land before the main
            // thread handles them, observers see only the last one.
            _favorites.postValue(favoriteScreenState)
        }
    }

    /**
     * Declared after the fields so _favorites already exists before the first fetch can post to
     * it.
     */
    init {
        fetchFavorites()
    }
}
