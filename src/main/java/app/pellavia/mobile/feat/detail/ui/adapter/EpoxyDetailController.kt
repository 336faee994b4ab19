/*
 * Turns one content detail object into the Epoxy rows of a detail screen. An optional trailer row
 * and a title row are added first. A single group model follows, holding the action buttons, an
 * optional watch-history row, a carousel of key-info chips, the synopsis, the crew lines and the
 * similar-content header and carousel. The key-info chips are collected into a list before
 * anything is added, because they are placed in their carousel later. Clicks go to the
 * DetailClickListener, with the detail object or the clicked item.
 */
package app.pellavia.mobile.feat.detail.ui.adapter

import android.content.Context
import android.util.SparseBooleanArray

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.CategoryHeaderModel_
import app.pellavia.mobile.epoxy.ContentCardModel_
import app.pellavia.mobile.epoxy.DetailExtraFieldsEpoxyModel_
import app.pellavia.mobile.epoxy.DetailKeyInfoEpoxyModel_
import app.pellavia.mobile.epoxy.DetailMainActionsEpoxyModel_
import app.pellavia.mobile.epoxy.DetailSinopsisEpoxyModel_
import app.pellavia.mobile.epoxy.DetailTitleEpoxyModel_
import app.pellavia.mobile.epoxy.DetailTrailerEpoxyModel_
import app.pellavia.mobile.epoxy.EpoxyHistoryModel_

import app.pellavia.mobile.domain.content.detail.ContentDetailDTO as MovieDetail

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.GroupModel_

import app.pellavia.mobile.domain.category.CategoryItem


class EpoxyDetailController(
    private val callback: DetailClickListener,
    private val context: Context,
) : TypedEpoxyController<MovieDetail>() {

    var sparseArray: SparseBooleanArray = SparseBooleanArray()

    override fun buildModels(movie: MovieDetail?) {
        // With no data nothing is added, so the diff leaves the list empty.
        if (movie == null) return

        // Chips are collected in display order (ratings, year, age limit, duration), and any of
        // them may be absent; with none, the carousel below is still added, but empty.
        val extraFields = mutableListOf<DetailKeyInfoEpoxyModel_>()
        movie.ratings?.forEachIndexed { index, rating ->
            extraFields += DetailKeyInfoEpoxyModel_()
                .id("rating_${index}_${rating.value}")
                .name(rating.title)
                .content(rating.value)
        }

        movie.releaseYear
            ?.takeIf { it.isNotEmpty() }
            ?.let { year ->
                extraFields += DetailKeyInfoEpoxyModel_()
                    .id("release_year")
                    .name(context.getString(R.string.msg_year))
                    .content(year)
            }

        movie.ageLimit?.let { ageLimit ->
            extraFields += DetailKeyInfoEpoxyModel_()
                .id("age_rating")
                .name(context.getString(R.string.msg_rating))
                .content(ageLimit.age)
        }

        movie.duration
            ?.takeIf { it.isNotEmpty() }
            ?.let { duration ->
                extraFields += DetailKeyInfoEpoxyModel_()
                    .id("duration")
                    .name(context.getString(R.string.msg_duration))
                    .content("$duration мин")
            }

        // The last chip has its divider turned off; the generated setter returns the same model,
        // so removing it and adding it back keeps it last.
        extraFields.lastOrNull()?.isShowDivider(false)?.also { model ->
            extraFields.removeLast()
            extraFields.add(model)
        }

        if (movie.hasTrailer) {
            DetailTrailerEpoxyModel_()
                .id("trailer")
                .listener { callback.watchTrailer(movie) }
                .addTo(this)
        }

        // Genres are joined with the default comma separator into one line.
        DetailTitleEpoxyModel_()
            .id("title_header")
            .title(movie.title.title)
            .geners(movie.genres.joinToString())
            .addTo(this)

        // Everything below the title is nested in this one group, which is added to the controller
        // only at the very end.
        val group = GroupModel_()
        group.id("detail_group")
        group.layout(R.layout.group_detail)

        group.add(
            DetailMainActionsEpoxyModel_()
                .id("main_action")
                .isFavorite(movie.isFavorite)
                .hasStream(movie.hasStream)
                .favoriteListener { callback.favoriteClick(movie) }
                .watchListener { callback.watchClick(movie) }
                .shareListener { callback.shareClick(movie) },
        )

        // The row shows a copy of the history with a localised description, while the click hands
        // the unmodified history to the callback.
        movie.history?.also { history ->
            group.add(
                EpoxyHistoryModel_()
                    .id("continue_action")
                    .historyModel(
                        history.copy(
                            description = context.getString(R.string.msg_continue_watching),
                        ),
                    )
                    .clickListener { callback.continueWatchClick(history) },
            )
        }

        val carouselExtraFields = CarouselModel_()
        carouselExtraFields.id("key_info_carousel")
        carouselExtraFields.hasFixedSize(true)
        // This is a static setting, so it turns off snapping for every carousel created
        // afterwards, not only this one.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        carouselExtraFields.models(extraFields)
        group.add(carouselExtraFields)

        group.add(
            DetailSinopsisEpoxyModel_()
                .id("sinopsis")
                .sinopsis(movie.description)
                .expandPosition(modelCountBuiltSoFar),
        )

        if (movie.directors.isNotEmpty()) {
            group.add(
                DetailExtraFieldsEpoxyModel_()
                    .id("directors")
                    .name(context.getString(R.string.msg_director))
                    .content(movie.directors.joinToString()),
            )
        }

        if (movie.actors.isNotEmpty()) {
            group.add(
                DetailExtraFieldsEpoxyModel_()
                    .id("actors")
                    .name(context.getString(R.string.msg_actors))
                    .content(movie.actors.joinToString()),
            )
        }

        if (movie.producers.isNotEmpty()) {
            group.add(
                DetailExtraFieldsEpoxyModel_()
                    .id("actors")
                    .name(context.getString(R.string.msg_producer))
                    .content(movie.producers.joinToString()),
            )
        }

        if (movie.composers.isNotEmpty()) {
            group.add(
                DetailExtraFieldsEpoxyModel_()
                    .id("actors")
                    .name(context.getString(R.string.msg_composer))
                    .content(movie.composers.joinToString()),
            )
        }

        val videoListItems = movie.similarContents
        if (videoListItems.isNotEmpty()) {
            val categoryName = context.getString(R.string.msg_watch_similar_content)
            group.add(
                CategoryHeaderModel_()
                    .id("similar")
                    .categoryItem(CategoryItem(0, categoryName, "films", null, null))
                    .isShowMoreButton(false)
                    .clickListener { _, _, _, _ -> },
            )
        }

        // The carousel is built even when the similar list is empty; only the header above depends
        // on that check.
        val similarModels = ArrayList<ContentCardModel_>()
        videoListItems.forEach { videoItem ->
            similarModels.add(
                ContentCardModel_()
                    .id(videoItem.id)
                    .videoListItem(videoItem)
                    .listener { callback.contentClick(videoItem) },
            )
            Carousel.setDefaultGlobalSnapHelperFactory(null)
        }

        val similarCarousel = CarouselModel_()
        // The id comes from the list's hash code, so a different similar list gives a new id, and
        // Epoxy treats the carousel as a new item.
        similarCarousel.id("carousel-${videoListItems.hashCode()}")
        similarCarousel.models(similarModels)
        similarCarousel.padding(Carousel.Padding.dp(16, 8))
        group.add(similarCarousel)

        add(group)
    }
}
