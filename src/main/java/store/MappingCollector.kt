/*
 * Converts values from several upstream flows into the shapes their consumers expect, picking one
 * conversion per collector by the integer variant fixed at construction. Each emit casts the
 * incoming value to the type its variant expects, builds the result and hands it to the downstream
 * collector, so a value of the wrong type fails with a cast exception. Every branch emits at most
 * once per value; variant 12 and the final size branch can emit nothing, and variant 0 can throw
 * instead.
 */
package store

import app.account.AccountModel
import androidx.compose.ui.geometry.Size
import androidx.datastore.preferences.core.Preferences
import androidx.paging.PagingData
import androidx.paging.map
import api.SeasonData
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.featured.db.FeaturedEntity
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import coil.size.Dimension
import app.size.Size as CoilSize
import app.engine.favorites.FavoriteItem
import app.featured2.FeaturedContentItem
import app.search6.FilterScreenState
import history.toHistoryItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Objects
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import mappers.toFavoriteItem
import app.paging2.ItemHandlerLambda
import app.paging2.ItemTransformLambda
import app.prefs.PrefKeys
import search.CategoryAnime
import app.search.model.CategoryCartoon
import app.search.model.CategoryFilm
import app.search.model.CategorySerial
import app.search.model.CategoryTelecast
import app.search.model.CategoryUnknown
import app.search.model.SearchItem

/**
 * Maps every upstream value in the way selected by [variant] and forwards the result to [downstream].
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val variant: Int
) : FlowCollector<Any?> {

    /**
     * The branch is chosen again on each call, but variant never changes, so one collector always
     * applies the same conversion; any variant not listed, negatives included, falls to the image
     * size branch.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Failures and errors rethrow their exception out of emit into the collecting
                // coroutine, and only a held value is forwarded.
                val data = when (val state = value as StoreState) {
                    is StoreFailure -> throw state.exception
                    is StoreError -> throw state.exception
                    is StoreValue -> state.value
                    is StoreInvalidState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }
            1 -> {
                val prefs = value as Preferences
                // Only an explicit true counts as logged in; a missing key or false emits null,
                // and missing account fields become empty strings instead of failing.
                val account = if (prefs[PrefKeys.LOGGED_IN] == true) {
                    AccountModel(
                        prefs[PrefKeys.ACCOUNT_ID] ?: "",
                        prefs[PrefKeys.ACCOUNT_NAME] ?: "",
                        prefs[PrefKeys.ACCOUNT_EMAIL] ?: "",
                        prefs[PrefKeys.ACCOUNT_AVATAR] ?: ""
                    )
                } else {
                    null
                }
                downstream.emit(account)
            }
            2 -> {
                // A missing key is forwarded as false, so downstream always receives a non-null
                // Boolean.
                val loggedIn = (value as Preferences)[PrefKeys.LOGGED_IN]
                downstream.emit(loggedIn ?: false)
            }
            // Each page item is mapped through ItemHandlerLambda, and the resulting PagingData is
            // emitted without being collected here.
            3 -> downstream.emit((value as PagingData<Any>).map(ItemHandlerLambda()))
            4 -> downstream.emit((value as PagingData<Any>).map(ItemTransformLambda()))
            5 -> {
                // Deleted favorites are left out.
                val favorites = (value as List<FavoriteEntity>)
                    .filter { !it.isDeleted }
                    .map { it.toFavoriteItem() }
                downstream.emit(favorites)
            }
            6 -> {
                // A null entity is forwarded as null instead of being mapped.
                val entity = value as FavoriteEntity?
                downstream.emit(entity?.toFavoriteItem())
            }
            // Unlike variant 5, deleted favorites are kept here.
            7 -> downstream.emit((value as List<FavoriteEntity>).map { it.toFavoriteItem() })
            8 -> {
                // The third string argument is left empty and both list arguments are empty, and
                // the trailing false is passed as a fixed flag to every FeaturedContentItem.
                val featured = (value as List<FeaturedEntity>).map { entity ->
                    val item = VideoListItem(
                        entity.id,
                        entity.title,
                        "",
                        entity.originalTitle,
                        entity.poster,
                        entity.year,
                        entity.country,
                        entity.genre,
                        persistentListOf(),
                        persistentListOf()
                    )
                    FeaturedContentItem(item, entity.addedAt, false)
                }
                downstream.emit(featured)
            }
            9 -> downstream.emit((value as List<HistoryEntity>).map { it.toHistoryItem() })
            10 -> {
                // Type strings match exactly and case-sensitively, so "Film" or an empty type
                // becomes CategoryUnknown; the fifth SearchItem argument, filled from
                // poster.previewUrl in variant 11, is always null here.
                val items = (value as List<SearchHistoryEntity>).map { entity ->
                    val category = when (entity.type) {
                        "telecast" -> CategoryTelecast
                        "serial" -> CategorySerial
                        "film" -> CategoryFilm
                        "anime" -> CategoryAnime
                        "cartoon" -> CategoryCartoon
                        else -> CategoryUnknown
                    }
                    SearchItem(
                        entity.title,
                        entity.originalTitle,
                        entity.id,
                        entity.poster,
                        null,
                        entity.rating,
                        entity.year,
                        category
                    )
                }
                downstream.emit(items)
            }
            11 -> {
                val items = (value as List<SeasonData>).map { film ->
                    val title = film.names.getOrNull(0)?.name ?: ""
                    val originalTitle = film.originalNames.getOrNull(0)?.name ?: ""
                    val id = film.id.toString()
                    val poster = film.poster
                    val posterUrl = poster.url ?: ""
                    // Rating takes primary, then secondary, then the literal "-" when both are
                    // null; for the year below, a release date not in yyyy-MM-dd form, such as
                    // 2020/01/05, makes LocalDate.parse throw out of emit.
                    val rating = film.rating.primary ?: film.rating.secondary ?: "-"
                    // Falls back to the year of the release date when no year is given.
                    val year = film.year?.toString()
                        ?: film.releaseDate?.let { date ->
                            LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))?.year?.toString()
                        }
                    // Checks run in this order, so an item flagged both anime and serial becomes
                    // CategoryAnime; isFilm is only consulted when the four flags before it are
                    // false.
                    val category = when {
                        film.isAnime -> CategoryAnime
                        film.isCartoon -> CategoryCartoon
                        film.isSerial -> CategorySerial
                        film.isTelecast -> CategoryTelecast
                        film.isFilm -> CategoryFilm
                        else -> CategoryUnknown
                    }
                    SearchItem(title, originalTitle, id, posterUrl, poster.previewUrl, rating, year, category)
                }
                downstream.emit(items)
            }
            12 -> {
                // Empty lists are not forwarded.
                if ((value as List<*>).isNotEmpty()) {
                    // The same list is forwarded unchanged.
                    downstream.emit(value)
                }
            }
            // Reduces favorites to their ids as Long, keeping order and duplicates.
            13 -> downstream.emit((value as List<FavoriteItem>).map { it.id.toLong() })
            // Emits the negation, so true becomes false.
            14 -> downstream.emit(!(value as Boolean))
            // Only the request inside the state's filters is forwarded; the rest of the screen
            // state is dropped.
            15 -> downstream.emit((value as FilterScreenState).filters.request)
            16 -> {
                // A null request is forwarded as null.
                val request = value as FilterRequest?
                Objects.toString(request)
                downstream.emit(request)
            }
            else -> {
                val size = value as Size
                // Converts the drawing size to an image request size; sizes below half a pixel give nothing.
                val requestSize = if (size == Size.Unspecified) {
                    // An unspecified drawing size asks for the image at its original size.
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // Example: 100.6 by 50.2 rounds to 101 by 50 pixels, while 0.4 by 100 fails
                    // the check and emits nothing; an infinite side passes the check and becomes
                    // Dimension.Undefined, so Infinity by 300 gives Undefined by 300 pixels.
                    val width = size.width
                    val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                        Dimension.Pixels(size.width.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = size.height
                    val heightDimension = if (!height.isInfinite() && !height.isNaN()) {
                        Dimension.Pixels(size.height.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    CoilSize(widthDimension, heightDimension)
                } else {
                    null
                }
                // A null request size comes only from the too-small case, and then nothing is
                // emitted for that value.
                if (requestSize != null) {
                    downstream.emit(requestSize)
                }
            }
        }
    }
}
