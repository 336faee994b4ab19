/*
 * Turns the home store's State into the home screen's Model. The loading flag, error flag and
 * error cause are copied as they are. The watched, content and featured lists are filtered by type
 * into immutable lists. Each featured entry is rebuilt around an immutable copy of its video item,
 * keeping its delay time and favorite flag.
 */
package app.mapper

import app.catalog.model.VideoListItem
import app.featured2.FeaturedContentItem
import app.home.ImmutableFeaturedContentItem
import app.home.ImmutableVideoListItem
import app.home.Model
import app.home2.State
import domain.home.HomeContent
import history.HistoryItem
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps the home store's state to the home screen's model.
 */
object ContextListener : (State) -> Model {
    /**
     * filterIsInstance drops any element that is not of the expected type, so the model list can
     * be shorter than the state list. An empty list gives an empty one.
     */
    override fun invoke(state: State): Model = Model(
        isLoading = state.isLoading,
        isError = state.isError,
        errorCause = state.errorCause,
        watchList = state.watchedContent.filterIsInstance<HistoryItem>().toImmutableList(),
        homeContent = state.contents.filterIsInstance<HomeContent>().toImmutableList(),
        featured = state.featured.filterIsInstance<FeaturedContentItem>()
            .map { ImmutableFeaturedContentItem(it.item.toImmutable(), it.delayTime, it.isFavorite) }
            .toImmutableList(),
    )

    /**
     * Arguments are passed by position, so this depends on ImmutableVideoListItem's parameter
     * order matching this list.
     */
    private fun VideoListItem.toImmutable() = ImmutableVideoListItem(
        id, title, rating, poster, posterOriginal, genre, year, country, genres, ratings,
    )
}
