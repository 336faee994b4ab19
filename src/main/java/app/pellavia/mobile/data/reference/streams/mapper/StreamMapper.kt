/*
 * Turns season and playlist data into a StreamsInfo: a flat list of StreamItems for one pritator,
 * the index of the requested episode, a seasons flag and a subtitles flag. The PlaylistResponse
 * path sorts seasons and episodes by number and tracks subtitle permission through a callback. The
 * PlaylistDto path keeps source order and always reports subtitles as off. Without seasons, both
 * paths return a single default StreamItem.
 */
package app.pellavia.mobile.data.reference.streams.mapper

import app.pellavia.mobile.data.content.model.PlaylistResponse
import app.pellavia.mobile.data.content.model.SeasonResponse
import app.pellavia.mobile.data.content.model.SubtitlesResponse
import m6.PlaylistDto
import m6.SeasonDto
import y6.StreamItem
import y6.StreamsInfo
import y6.StreamsRequest
import y6.Subtitle

/**
 * Keeps only episodes voiced by the requested pritator, in source order. Title and subtitle both
 * take the episode name.
 */
fun SeasonDto.mapToStreamItem(
    request: StreamsRequest
) = episodes.filter { episodesDto ->
    episodesDto.dubbers.any { it.id == request.pritatorId }
}.map {
    StreamItem(
        title = it.name,
        subtitle = it.name,
        seasonNumber = number,
        episodeId = it.id,
        seasonId = id
    )
}

/**
 * Keeps episodes with a dubber whose id, as a string, equals request.pritatorId. For each match it
 * calls isAllowedSubtitles with that dubber's allowSubtitles, or false if that is null, so the
 * last matching episode decides the value.
 */
fun SeasonResponse.mapToStreamItemDTO(
    request: StreamsRequest,
    isAllowedSubtitles: (Boolean) -> Unit
) = episodes.filter { episodesDto ->
    episodesDto.dubbers.find { it.id.toString() == request.pritatorId }
        ?.also { isAllowedSubtitles(it.allowSubtitles ?: false) } != null
}
    // Ordered by the number itself, else by the first digits in it, else 0
    .sortedBy {
        // For example, "12" gives 12, "Ep 7a" gives 7 and "bonus" gives 0. sortedBy is stable, so
        // equal keys keep their source order.
        it.number.toIntOrNull()
            ?: Regex("""^\D*(\d+)""")
                .find(it.number)
                ?.groupValues
                ?.get(1)
                ?.toInt()
            ?: 0
    }
    .map {
    StreamItem(
        title = it.title.orEmpty(),
        subtitle = it.number,
        seasonNumber = number,
        episodeId = it.id.toString(),
        seasonId = id.toString()
    )
}

fun PlaylistResponse.mapToStreams(
    request: StreamsRequest
): StreamsInfo {
    var selectedValueIndex = 0
    // The callback sets this once per matching episode, so the result comes from the last match in
    // the last season, in sorted order.
    var isAvailableSubtitles = false
    val hasSeasons = seasons.isNotEmpty()
    val streamsList = mutableListOf<StreamItem>()
    if (hasSeasons) {
        seasons
            .sortedBy {
                // Uses the same key as the episode sort, so "Season 2" sorts as 2.
                it.number.toIntOrNull()
                    ?: Regex("""^\D*(\d+)""")
                        .find(it.number)
                        ?.groupValues
                        ?.get(1)
                        ?.toInt()
                    ?: 0
            }
            .flatMap { it.mapToStreamItemDTO(request = request, isAllowedSubtitles = { subtitles -> isAvailableSubtitles = subtitles }) }
            .forEach { streamItem ->
                streamsList.add(streamItem)
                if (streamItem.episodeId == request.episodeId
                    && streamItem.seasonId == request.seasonId
                ) {
                    // This is the position of the item in the flattened list. If several items
                    // match, the last one wins; if none match, the index stays 0.
                    selectedValueIndex = streamsList.size - 1
                }
            }
    } else {
        // Null dubbers or no matching pritator both mean subtitles are off.
        isAvailableSubtitles = dubbers?.find { it.id.toString() == request.pritatorId }?.allowSubtitles ?: false
        // A blank item keeps the list from being empty, so index 0 stays valid.
        streamsList.add(StreamItem())
    }
    return StreamsInfo(
        selectedStreamIndex = selectedValueIndex,
        pritatorId = request.pritatorId,
        streamItems = streamsList,
        hasSeasons = hasSeasons,
        isAllowedSubtitles = isAvailableSubtitles
    )
}

fun PlaylistDto.mapToStreams(
    request: StreamsRequest
): StreamsInfo {
    var selectedValueIndex = 0
    val hasSeasons = seasons.isNotEmpty()
    val streamsList = mutableListOf<StreamItem>()

    if (hasSeasons) {
        // Seasons and episodes keep source order here, unlike in the PlaylistResponse path.
        seasons
            .flatMap { it.mapToStreamItem(request) }
            .forEach { streamItem ->
                streamsList.add(streamItem)
                if (streamItem.episodeId == request.episodeId
                    && streamItem.seasonId == request.seasonId
                ) {
                    selectedValueIndex = streamsList.size - 1
                }
            }
    } else {
        streamsList.add(StreamItem())
    }
    // This path never sets the subtitle flag.
    return StreamsInfo(
        selectedStreamIndex = selectedValueIndex,
        pritatorId = request.pritatorId,
        streamItems = streamsList,
        hasSeasons = hasSeasons,
        isAllowedSubtitles = false
    )
}

/**
 * Passes code, name and link to Subtitle by position.
 */
fun SubtitlesResponse.mapToSubtitles(): Subtitle {
    return Subtitle(code, this.name, this.link)
}
