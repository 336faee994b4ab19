/*
 * Converts content responses from the network layer into the app's DTOs: catalogue list items,
 * home sections with their filter request, playlists with seasons and episodes, rating lists and
 * full content detail. mapToHomeContent builds on mapToFilterRequest and mapToVideoListItem, and
 * mapToPlaylistDto sorts seasons and hands each to mapToSeason, which sorts and maps its episodes.
 * mapToRating feeds both list items and detail. Every pritator list is sorted by watch count, and
 * at most its first entry is marked popular. The functions keep no state, so they can be called in
 * any order.
 */
package app.pellavia.mobile.data.content.mapper

import app.pellavia.mobile.data.common.RatingsResponse
import app.pellavia.mobile.data.content.model.ContentData
import app.pellavia.mobile.data.content.model.ContentDetailResponse
import app.pellavia.mobile.data.content.model.EpisodeResponse
import app.pellavia.mobile.data.content.model.FiltersResponse
import app.pellavia.mobile.data.content.model.HomeContentResponse
import app.pellavia.mobile.data.content.model.PlaylistResponse
import app.pellavia.mobile.data.content.model.SeasonResponse
import app.pellavia.mobile.data.reference.pritator.mapper.mapToPritator

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import k6.FilterRatingSource

import l6.AgeLimitDto
import l6.ContentDetailDto
import l6.PosterDto
import l6.RatingDto
import l6.RatingSource
import l6.TitleDto

import m6.ContentRequest
import m6.EpisodeDto
import m6.OrderBy
import m6.PlaylistDto
import m6.SeasonDto
import m6.VideoListItem

import w6.HomeContentDto

import z6.PritatorDto

/**
 * Dubbers are sorted by watchCount, highest first, and only the first one can be popular: counts
 * [12, 30] put 30 first and mark it popular, while a single dubber with 5 marks nobody.
 */
fun EpisodeResponse.mapToEpisode() = EpisodeDto(
    id = id.toString(),
    number = "Серия $number",
    name = title ?: "",
    dubbers = dubbers.sortedByDescending { it.watchCount }.mapIndexed { index, pritator ->
        pritator.mapToPritator(isPopular = index == 0 && pritator.watchCount > POPULAR_PRITATOR_THRESHOLD)
    },
)

/**
 * The shown rating is the first entry of mapToRating, so IMDB wins over Kinopoisk and Shikimori
 * when present. Anime uses the original poster and other content uses the medium one, with an
 * empty string when that one is null.
 */
fun ContentData.mapToVideoListItem() = VideoListItem(
    id = id,
    name = title.translated ?: title.original ?: "-",
    rating = rating?.mapToRating()?.firstOrNull()?.rating ?: "-",
    poster = (if (isAnime) poster.original else poster.medium) ?: "",
    fullPoster = poster.original,
    genre = genres.firstOrNull()?.name,
    year = releaseYear ?: releaseDate?.let {
        // An explicit releaseYear is used first; otherwise the date must be in yyyy-MM-dd form, so
        // "2019-04-26" gives "2019".
        LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd")).year.toString()
    },
    country = countries.firstOrNull()?.name,
    ratingList = rating?.mapToRating() ?: emptyList(),
    genreList = genres.map { it.name },
)

/**
 * A null typeId becomes an empty list, and ids are turned into integer strings through toInt(). A
 * ratingBy that is null or not one of the three known keys selects NoFilterRating.
 */
fun FiltersResponse.mapToFilterRequest() = ContentRequest(
    typeId = typeId?.let { listOf(it.toString()) } ?: emptyList(),
    genresId = genreIds.map { it.toInt().toString() },
    countriesId = countryIds.map { it.toInt().toString() },
    dubbersId = pritatorIds.map { it.toInt().toString() },
    data = dataBetween,
    rating = ratingBetween,
    orderBy = OrderBy.create(orderBy),
    filterRating = when (ratingBy) {
        "shikimori" -> FilterRatingSource.ShikimoriFilterRating()
        "imdb" -> FilterRatingSource.ImdbFilterRating()
        "kp" -> FilterRatingSource.KinopoiskFilterRating()
        else -> FilterRatingSource.NoFilterRating()
    },
)

/**
 * Values of 500 or more are taken as seconds and turned into minutes by integer division, so 5400
 * gives 90 and 499 stays 499. Null or 0 gives null, so no duration is shown.
 */
private fun fixLongDuration(duration: Int?): Int? {
    if (duration == null || duration == 0) return null

    return if (duration >= 500) {
        duration / 60
    } else {
        duration
    }
}

fun HomeContentResponse.mapToHomeContent() = HomeContentDto(
    filter = this.filters.mapToFilterRequest(),
    content = list.map { it.mapToVideoListItem() },
    title = title,
)

/**
 * Sources are added in a fixed order: IMDB, Kinopoisk, Shikimori. A source is skipped when its
 * score is null, empty or exactly "0", so "0.0" is still kept. Each labeled return leaves only its
 * own run block, so the later sources are still checked.
 */
fun RatingsResponse.mapToRating(): List<RatingDto> {
    val ratings = mutableListOf<RatingDto>()
    run imdbScoper@{
        val score = imdb.rating

        if (score.isNullOrEmpty()) return@imdbScoper
        if (score.contentEquals("0")) return@imdbScoper

        val ratingDTO = RatingDto(
            nameOfRatingSource = "IMDB",
            rating = score,
            id = imdb.id,
            ratingSource = RatingSource.ImdbSource,
        )

        ratings.add(ratingDTO)
    }
    run kpScoper@{
        val score = kinopoisk.rating
        if (score.isNullOrEmpty()) return@kpScoper
        if (score.contentEquals("0")) return@kpScoper

        val ratingDTO = RatingDto(
            nameOfRatingSource = "Кинопоиск",
            rating = score,
            id = kinopoisk.id,
            ratingSource = RatingSource.KinopoiskSource,
        )

        ratings.add(ratingDTO)
    }
    run shikiScoper@{
        val score = shikimori.rating
        if (score.isNullOrEmpty()) return@shikiScoper
        if (score.contentEquals("0")) return@shikiScoper

        val ratingDTO = RatingDto(
            nameOfRatingSource = "Shikimori",
            rating = score,
            id = shikimori.id,
            ratingSource = RatingSource.ShikimoriSource,
        )

        ratings.add(ratingDTO)
    }

    return ratings.toList()
}

/**
 * Dubbers from every episode of every season are merged, and repeats are dropped by equality
 * before sorting. The same popularity rule then applies: only the top entry, and only if its
 * watchCount is above the threshold.
 */
fun PlaylistResponse.getContentDubbers(): List<PritatorDto> {
    return seasons
        .flatMap { it.episodes }
        .flatMap { it.dubbers }
        .distinct()
        .sortedByDescending { it.watchCount }.mapIndexed { index, pritator ->
            pritator.mapToPritator(isPopular = index == 0 && pritator.watchCount > POPULAR_PRITATOR_THRESHOLD)
        }
}

fun PlaylistResponse.mapToPlaylistDto() = PlaylistDto(
    id = id.toString(),
    dubbers = if (dubbers.isNullOrEmpty()) {
        // With no playlist-level dubbers, every pritator from all episodes is collected instead.
        getContentDubbers()
    } else {
        // The non-null assertion rests on the isNullOrEmpty check in the condition above.
        dubbers!!.sortedByDescending { it.watchCount }.mapIndexed { index, pritator ->
            pritator.mapToPritator(isPopular = index == 0 && pritator.watchCount > POPULAR_PRITATOR_THRESHOLD)
        }
    },
    // Seasons are ordered by their number, or by the first digits in it, or 0
    season = seasons.sortedBy {
        // For example "3" gives 3, "Part 2b" gives 2 and "special" gives 0. sortedBy is stable, so
        // seasons with equal keys keep their response order.
        it.number.toIntOrNull() ?: """^\D*(\d+)""".toRegex().find(it.number)?.groupValues?.get(1)?.toInt() ?: 0
    }.map { it.mapToSeason() },
)


fun SeasonResponse.mapToSeason() = SeasonDto(
    // Episodes are ordered by their number, or by the first digits in it, or 0
    episodes = episodes
        .sortedBy {
            // "12.5" fails toIntOrNull, and the regex then takes its leading digits, giving 12.
            it.number.toIntOrNull() ?: """^\D*(\d+)""".toRegex().find(it.number)?.groupValues?.get(1)?.toInt() ?: 0
        }
        .map { episode ->
            episode.mapToEpisode()
        },
    id = id.toString(),
    number = "Сезон $number",
)

/**
 * The arguments are positional, so their order must match the parameters of ContentDetailDto. A
 * missing translated title or poster becomes an empty string, and a missing description becomes
 * fixed placeholder text.
 */
fun ContentDetailResponse.mapToContentDetailDTO(): ContentDetailDto {
    return ContentDetailDto(
        detail.title.let {
            TitleDto(
                translated = it.translated ?: "",
                original = it.original,
            )
        },
        detail.poster.let {
            PosterDto(
                original = it.original ?: "",
                preview = it.medium ?: "",
            )
        },
        detail.description ?: "Описание отсутствует, используйте воображение   \u0e05^\u2022\ufecc\u2022^\u0e05",
        true,
        null,
        null,
        false,
        true,
        false,
        rating.mapToRating(),
        countries.getOrNull(0)?.name ?: "",
        detail.releaseDate,
        detail.releaseYear
            ?: detail.releaseDate?.let {
                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd")).year.toString()
            },
        genres.map { it.name },
        detail.ageLimit?.let { AgeLimitDto(it) },
        fixLongDuration(detail.duration)?.toString(),
        type,
        directors.map { it.name },
        actors.map { it.name },
        producers.map { it.name },
        composers.map { it.name },
        null,
        null,
        null,
        false,
        false,
        isAnime,
        emptyList(),
    )
}

/**
 * The top pritator needs strictly more watches than this to be popular: 10 is not enough, 11 is.
 */
private const val POPULAR_PRITATOR_THRESHOLD = 10
