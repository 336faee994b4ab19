package app.pellavia.mobile.data.search.mapper

import app.pellavia.mobile.data.search.db.SearchHistoryEntity
import app.pellavia.mobile.data.search.model.SearchContentResponse
import search.ContentType
import search.SearchModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * ruTitle fills both title positions, and both timestamps are read separately at mapping time.
 */
internal fun SearchModel.mapToSearchEntity(): SearchHistoryEntity {
    return SearchHistoryEntity(
        this.id,
        this.country,
        this.genres,
        this.posterUri,
        this.ruTitle,
        this.ruTitle,
        this.contentType.code(),
        System.currentTimeMillis(),
        System.currentTimeMillis(),
    )
}

internal fun SearchHistoryEntity.mapToSearchModel(): SearchModel {
    // Any stored code not listed here reads back as Unknown.
    val mappedContentType = when (contentType) {
        "telecast" -> ContentType.Telecast
        "serial" -> ContentType.Serial
        "film" -> ContentType.Film
        "anime" -> ContentType.Anime
        "cartoon" -> ContentType.Cartoon
        else -> ContentType.Unknown
    }
    return SearchModel(
        country = country,
        genres = genre,
        id = id,
        posterUri = poster,
        ruTitle = title,
        title = title,
        contentType = mappedContentType
    )
}

internal fun SearchContentResponse.mapToSearchModel(): SearchModel {
    // Only the first country and genre are kept; empty lists give "".
    val country = this.countries.getOrNull(0)?.name ?: ""
    val genre = this.genres.getOrNull(0)?.name ?: ""
    val id = this.id.toString()
    val poster = this.poster.medium ?: ""
    val title = this.title.translated ?: this.title.original ?: "-"
    // Falls back to the year from releaseDate, e.g. "2019-05-03" gives "2019"; any other date
    // format makes LocalDate.parse throw.
    val releaseYear = this.releaseYear ?: if (this.releaseDate != null) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        LocalDate.parse(this.releaseDate, formatter)?.year?.toString()
    } else {
        null
    }
    // Order sets priority: a response flagged both anime and serial maps to Anime.
    val contentType = when {
        this.isAnime -> ContentType.Anime
        this.isCartoon -> ContentType.Cartoon
        this.isSerial -> ContentType.Serial
        this.isTelecast -> ContentType.Telecast
        this.isFilm -> ContentType.Film
        else -> ContentType.Unknown
    }
    return SearchModel(
        country = country,
        genres = genre,
        id = id,
        posterUri = poster,
        ruTitle = title,
        title = releaseYear,
        contentType = contentType
    )
}
