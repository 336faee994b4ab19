package mapper

import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.search.model.CategoryAnime
import app.search.model.CategoryCartoon
import app.search.model.CategoryFilm
import app.search.model.CategorySerial
import app.search.model.CategoryTelecast
import app.search.model.CategoryUnknown
import app.search.model.SearchItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import search2.SearchContentResponse

/** A picked title as a history row; both timestamps are the time of the call. */
fun SearchItem.toEntity(): SearchHistoryEntity = SearchHistoryEntity(
    id = id,
    country = country,
    genre = genre,
    poster = poster,
    title = title,
    year = year,
    contentType = searchCategory.value,
    createdAt = System.currentTimeMillis(),
    updatedAt = System.currentTimeMillis(),
)

/** A history row as a title; a type code that is not known reads back as CategoryUnknown. */
fun SearchHistoryEntity.toSearchItem(): SearchItem = SearchItem(
    country = country,
    genre = genre,
    id = id,
    poster = poster,
    originalPoster = null,
    title = title,
    year = year,
    searchCategory = when (contentType) {
        "telecast" -> CategoryTelecast
        "serial" -> CategorySerial
        "film" -> CategoryFilm
        "anime" -> CategoryAnime
        "cartoon" -> CategoryCartoon
        else -> CategoryUnknown
    },
)

/**
 * A found title: the first country and genre, the translated title before the original one, and
 * the year of the release date when no year is given. The first matching type flag wins.
 */
fun SearchContentResponse.toSearchItem(): SearchItem = SearchItem(
    country = countries.getOrNull(0)?.name,
    genre = genres.getOrNull(0)?.name,
    id = id.toString(),
    poster = poster.medium ?: "",
    originalPoster = poster.original,
    title = title.translated ?: title.original ?: "-",
    year = releaseYear?.toString()
        ?: releaseDate?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd")).year.toString() },
    searchCategory = when {
        isAnime -> CategoryAnime
        isCartoon -> CategoryCartoon
        isSerial -> CategorySerial
        isTelecast -> CategoryTelecast
        isFilm -> CategoryFilm
        else -> CategoryUnknown
    },
)
