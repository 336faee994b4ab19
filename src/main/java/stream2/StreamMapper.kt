/*
 * Turns playlist and subtitle responses into playback models. buildSubtitleResponse flattens
 * seasons and their episodes into one ordered StreamItem list and finds the requested episode in
 * it. toTrackInfo copies a subtitle response's code, name and link.
 */
package stream2

import app.content.model.PlaylistResponse
import app.content.model.SubtitlesResponse
import app.stream2.StreamItem
import app.stream2.StreamRequest
import app.stream2.Streams
import app.stream2.Subtitles

/**
 * Builds playback items: with seasons, one item per episode offering the requested pritator;
 * otherwise a single placeholder item.
 */
fun PlaylistResponse.buildSubtitleResponse(
    request: StreamRequest
): Streams {
    val hasSeasons = seasons.isNotEmpty()
    var currentIndex = 0
    val streamItems = mutableListOf<StreamItem>()
    var hasSubtitles = false

    if (hasSeasons) {
        // Sorts a local copy that shadows the property, so items come season by season in
        // ascending number and, within each season, by episode number.
        val seasons = seasons.sortedBy { it.number }
        val allEpisodes = mutableListOf<StreamItem>()

        for (season in seasons) {
            // Keeps only episodes that carry the requested pritator; the last match decides hasSubtitles
            val episodesWithSubs = season.episodes.filter { episode ->
                episode.subtitles.any { subtitle ->
                    if (subtitle.id.toString() == request.pritatorId) {
                        // Overwritten on every match across all seasons, so only the last matching
                        // subtitle counts: allowed in season 1 but not in season 2 gives false,
                        // and a null allowed gives false.
                        hasSubtitles = subtitle.allowed == true
                        true
                    } else {
                        false
                    }
                }
            }

            val streamEpisodes = episodesWithSubs.sortedBy { it.episodeNumber }.map { episode ->
                StreamItem(
                    title = episode.title.orEmpty(),
                    seasonNumber = season.number,
                    episodeNumber = episode.episodeNumber,
                    episodeId = episode.episodeId.toString(),
                    seasonId = season.id.toString()
                )
            }

            allEpisodes.addAll(streamEpisodes)
        }

        for (item in allEpisodes) {
            streamItems.add(item)
            if (item.episodeId == request.episodeId && item.seasonId == request.seasonId) {
                // Keeps the last item matching both ids. With no match it stays 0, and if no
                // episode offers the pritator the list is empty.
                currentIndex = streamItems.size - 1
            }
        }
    } else {
        // False when dubbers is null or has no entry with the requested id.
        val pritatorAllowed = dubbers
            ?.firstOrNull { it.id.toString() == request.pritatorId }
            ?.allowed ?: false
        hasSubtitles = pritatorAllowed

        streamItems.add(
            StreamItem(
                title = "",
                seasonNumber = null,
                episodeNumber = null,
                episodeId = null,
                seasonId = null
            )
        )
    }

    return Streams(
        pritatorId = request.pritatorId,
        currentPosition = currentIndex,
        isSerial = hasSeasons,
        streams = streamItems,
        isAllowedSubtitles = hasSubtitles
    )
}

fun SubtitlesResponse.toTrackInfo(): Subtitles {
    return Subtitles(
        code = code,
        name = name,
        link = link
    )
}
