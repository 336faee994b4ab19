/*
 * Maps the API's response models to the app's domain models: ratings, list cards, home rows with
 * their catalogue filters, playlists with seasons and episodes, and a title's detail. Small
 * helpers derive display values from optional fields: a year from a year or a date, an order from
 * an episode or season number, and a duration in minutes with its text. Missing text mostly
 * becomes "-" or an empty string. A playlist without its own dubbers falls back to the distinct
 * dubbers of all its episodes.
 */
package app.paging2

import app.catalog.model.Episode
import app.catalog.model.FilterRequest
import app.catalog.model.Playlist
import app.catalog.model.Season
import app.catalog.model.VideoListItem
import app.catalog.model.toSortOrder
import app.content.model.ContentDataResponse
import app.content.model.ContentDetailResponse
import app.content.model.FiltersResponse
import app.content.model.HomeContentResponse
import app.content.model.PlaylistResponse
import app.content.model.SeasonResponse
import app.pritator.model.Pritator
import app.serializers.RatingsResponse
import app.source.ImdbSource
import app.source.KpSource
import app.source.NoneSource
import app.source.ShikimoriSource
import app.title.AgeLimit
import app.title.ContentDetail
import app.title.Poster
import app.title.Rating
import app.title.Title
import domain.home.HomeContent
import dubbing.Dubber
import kotlinx.collections.immutable.toImmutableList

/**
 * The ratings that carry a score, in the order IMDb, Kinopoisk, Shikimori; a blank score or "0"
 * counts as unrated.
 */
fun RatingsResponse.toRatings(): List<Rating> = listOfNotNull(
    rating("IMDB", imdb?.rating, imdb?.id, ImdbSource()),
    rating("Кинопоиск", kinopoisk?.rating, kinopoisk?.id, KpSource()),
    rating("Shikimori", shikimori?.rating, shikimori?.id, ShikimoriSource()),
)

/**
 * A score that is null, empty, or exactly the text "0" gives no rating. A score such as "0.0" is
 * kept, because only the exact text "0" is compared.
 */
private fun rating(title: String, score: String?, id: String?, source: app.options.ComposeHelpers) =
    if (score.isNullOrEmpty() || score == "0") null else Rating(title, score, id, source)

/**
 * The year from releaseYear, else from a yyyy-MM-dd releaseDate.
 */
private fun yearOf(releaseYear: Int?, releaseDate: String?): String? =
    releaseYear?.toString() ?: releaseDate?.take(4)?.takeIf { it.length == 4 }

/** A list card of one title; anime use the original poster. */
fun ContentDataResponse.toVideoListItem(): VideoListItem {
    // rating may be null, which yields no ratings. The card's rating is then "-"; otherwise it is
    // the first scored source in the order IMDb, Kinopoisk, Shikimori.
    val ratings = rating?.toRatings().orEmpty()
    // The title falls back from translated to original to "-". The poster is the original for
    // anime and the medium one otherwise, and becomes empty when the chosen one is null.
    return VideoListItem(
        id = id,
        title = title.translated ?: title.original ?: "-",
        rating = ratings.firstOrNull()?.value ?: "-",
        poster = (if (isAnime) poster.original else poster.medium).orEmpty(),
        posterOriginal = poster.original,
        genre = genres.firstOrNull()?.name,
        year = yearOf(releaseYear, releaseDate),
        country = countries.firstOrNull()?.name,
        genres = genres.map { it.name }.toImmutableList(),
        ratings = ratings.map { it.value }.toImmutableList(),
    )
}

/** The catalogue filter that a home row stands for. */
fun FiltersResponse.toFilterRequest() = FilterRequest(
    contentTypes = typeId?.let { listOf(it.toString()) } ?: emptyList(),
    genres = genreIds.map { it.toString() },
    countries = countryIds.map { it.toString() },
    dubbers = pritatorIds.map { it.toString() },
    dates = dateBetween,
    ratings = ratingBetween,
    orderBy = orderBy.toSortOrder(),
    ratingBy = when (ratingBy) {
        "imdb" -> ImdbSource()
        "kp" -> KpSource()
        "shikimori" -> ShikimoriSource()
        else -> NoneSource()
    },
)

/**
 * Rows and items keep the server's order; nothing is sorted or filtered, and an empty list gives a
 * row with no items.
 */
fun HomeContentResponse.toHomeContent() = HomeContent(
    filter = filters.toFilterRequest(),
    items = list.map { it.toVideoListItem() },
    title = title,
)

/**
 * The response has no watch count or most-viewed flag, so these start at 0 and false. A null
 * allowed becomes false.
 */
private fun Dubber.toPritator() = Pritator(
    id = id.toString(),
    name = name,
    watchCount = 0,
    isMostViewed = false,
    allowSubtitles = allowed ?: false,
)

/** Orders by the number, or by the first digits in it, or 0. */
private fun orderOf(number: String): Int =
    number.toIntOrNull() ?: Regex("""^\D*(\d+)""").find(number)?.groupValues?.get(1)?.toIntOrNull() ?: 0

/**
 * Episodes are sorted with orderOf. For example, "12" gives 12, "1-2" gives 1 from its first
 * digits, and a number with no digits gives 0 and sorts first. sortedBy is stable, so equal orders
 * keep the server's order. A null season title becomes "Сезон" followed by the number.
 */
private fun SeasonResponse.toSeason() = Season(
    id = id.toString(),
    title = title ?: "Сезон $number",
    episodes = episodes.sortedBy { orderOf(it.episodeNumber) }.map { episode ->
        Episode(
            id = episode.episodeId.toString(),
            title = "Серия ${episode.episodeNumber}",
            subtitle = episode.title.orEmpty(),
            dubbers = episode.subtitles.map { it.toPritator() },
        )
    },
)

/**
 * Without playlist-level dubbers, the dubbers of all episodes are collected instead.
 */
fun PlaylistResponse.toPlaylist() = Playlist(
    id = id.toString(),
    dubbers = (dubbers?.takeIf { it.isNotEmpty() }
        ?: seasons.flatMap { it.episodes }.flatMap { it.subtitles }.distinctBy { it.id })
        .map { it.toPritator() },
    seasons = seasons.sortedBy { orderOf(it.number) }.map { it.toSeason() },
)

/**
 * Minutes as "1 ч 30 мин"; values of 500 or more are taken as seconds. Zero or none gives null.
 */
private fun durationMinutes(duration: Int?): Int? = when {
    // For example, 90 stays 90 minutes, while 5400 is 500 or more and becomes 5400 / 60 = 90.
    // Integer division drops leftover seconds, so 5430 also gives 90.
    duration == null || duration == 0 -> null
    duration >= 500 -> duration / 60
    else -> duration
}

/**
 * For example, 45 gives "45 мин", 120 gives "2 ч", and 90 gives "1 ч 30 мин". Null gives an empty
 * string.
 */
private fun formatMinutes(minutes: Int?): String = when {
    minutes == null -> ""
    minutes < 60 -> "$minutes мин"
    minutes % 60 == 0 -> "${minutes / 60} ч"
    else -> "${minutes / 60} ч ${minutes % 60} мин"
}

/**
 * The detail before its playlist is loaded: no pritator, stream or playlist yet.
 */
fun ContentDetailResponse.toContentDetail(): ContentDetail {
    // The same minutes feed both the duration string and its formatted text, so the two always
    // agree. Null minutes give a null duration and an empty text.
    val minutes = durationMinutes(detail.duration)
    // The values the detail gets later start as fixed values: no default pritator, no history,
    // playlist or similar contents, hasDubbers and hasStream set to true, and isSerial and
    // isInvertedPritator set to false. An age limit of 16 becomes "16+".
    return ContentDetail(
        id = id.toString(),
        title = Title(detail.title.translated.orEmpty(), detail.title.original),
        posters = Poster(big = detail.poster.original.orEmpty(), medium = detail.poster.medium.orEmpty()),
        description = detail.description.orEmpty(),
        hasDubbers = true,
        defaultPritatorId = null,
        defaultPritatorName = null,
        isSerial = false,
        hasStream = true,
        ratings = rating.toRatings(),
        country = countries.firstOrNull()?.name.orEmpty(),
        releaseDate = detail.releaseDate,
        releaseYear = yearOf(detail.releaseYear, detail.releaseDate),
        genres = genres.map { it.name },
        ageLimit = detail.ageLimit?.let { AgeLimit("$it+") },
        duration = minutes?.toString(),
        formattedDuration = formatMinutes(minutes),
        type = type,
        hasPlaylist = hasPlaylist,
        directors = directors.map { it.name },
        actors = actors.map { it.name },
        producers = producers.map { it.name },
        composers = composers.map { it.name },
        history = null,
        playlist = null,
        trailers = detail.trailers.orEmpty(),
        isFavorite = isFavorite,
        isInvertedPritator = false,
        isAnime = isAnime,
        enable = enable,
        similarContents = emptyList(),
    )
}
