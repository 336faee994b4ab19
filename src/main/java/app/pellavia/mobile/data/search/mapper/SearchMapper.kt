/*
 * Converts between search items, search-history rows and search API responses. A SearchItem
 * becomes a history entity stamped with the current time, and the entity's stored category string
 * maps back to a category object. An API response is flattened to its first country and genre, its
 * medium poster, a year and a single category.
 */
package app.pellavia.mobile.data.search.mapper

import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.pellavia.mobile.data.search.model.SearchContentResponse
import app.search.model.CategoryAnime
import app.search.model.CategoryCartoon
import app.search.model.CategoryFilm
import app.search.model.CategorySerial
import app.search.model.CategoryTelecast
import app.search.model.CategoryUnknown
import app.search.model.SearchItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Both timestamps are read separately at mapping time.
 */
internal fun SearchItem.mapToSearchEntity(): SearchHistoryEntity {
    // The category is stored as its value string, which is the string mapToSearchModel matches on
    // when reading history back.
    return SearchHistoryEntity(
        this.id,
        this.country,
        this.genre,
        this.poster,
        this.title,
        this.year,
        this.searchCategory.value,
        System.currentTimeMillis(),
        System.currentTimeMillis(),
    )
}

internal fun SearchHistoryEntity.mapToSearchModel(): SearchItem {
    // Any string not listed, including one stored under a different spelling, becomes
    // CategoryUnknown.
    val mappedContentType = when (contentType) {
        "telecast" -> CategoryTelecast
        "serial" -> CategorySerial
        "film" -> CategoryFilm
        "anime" -> CategoryAnime
        "cartoon" -> CategoryCartoon
        else -> CategoryUnknown
    }
    // The history row keeps no original poster, so an item read back from history always has
    // originalPoster null.
    return SearchItem(
        country = country,
        genre = genre,
        id = id,
        poster = poster,
        originalPoster = null,
        title = title,
        year = year,
        searchCategory = mappedContentType
    )
}

internal fun SearchContentResponse.mapToSearchModel(): SearchItem {
    // An empty countries or genres list gives null from getOrNull(0), which becomes an empty
    // string.
    val country = this.countries.getOrNull(0)?.name ?: ""
    val genre = this.genres.getOrNull(0)?.name ?: ""
    val id = this.id.toString()
    val poster = this.poster.medium ?: ""
    // Translated title first, then original, then "-" when both are null.
    val title = this.title.translated ?: this.title.original ?: "-"
    // An explicit releaseYear wins. Otherwise a date such as "2019-05-20" parses to "2019". A date
    // that does not match yyyy-MM-dd makes LocalDate.parse throw.
    val releaseYear = this.releaseYear ?: if (this.releaseDate != null) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        LocalDate.parse(this.releaseDate, formatter)?.year?.toString()
    } else {
        null
    }
    // The flags are checked in this order, so an item marked both anime and serial becomes
    // CategoryAnime.
    val contentType = when {
        this.isAnime -> CategoryAnime
        this.isCartoon -> CategoryCartoon
        this.isSerial -> CategorySerial
        this.isTelecast -> CategoryTelecast
        this.isFilm -> CategoryFilm
        else -> CategoryUnknown
    }
    return SearchItem(
        country = country,
        genre = genre,
        id = id,
        poster = poster,
        originalPoster = this.poster.original,
        title = title,
        year = releaseYear,
        searchCategory = contentType
    )
}
