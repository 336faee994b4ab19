/*
 * Converts watch history between the local HistoryEntity row, the app's HistoryItem and two server
 * response shapes. Server responses fill serverId and take their timestamps from the response.
 * Local items get no serverId and the current time. Going back to HistoryItem builds the
 * season-and-episode description.
 */
package app.pellavia.mobile.data.history.mapper

import app.pellavia.mobile.data.history.db.HistoryEntity
import ka.HistoryResponse
import ka.HistoryResponseSimple

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import history.HistoryItem

/**
 * id must be numeric text, because toInt throws NumberFormatException otherwise. A row counts as
 * serial whenever season is set, and both timestamps take the current time.
 */
internal fun HistoryItem.mapToEntity(): HistoryEntity {
    return HistoryEntity(
        id = this.id.toInt(),
        title = this.title,
        poster = this.poster,
        duration = this.duration,
        serverId = null,
        isDeleted = false,
        playlistId = this.playlistId,
        currentPosition = this.currentPosition,
        pritator = this.pritatorId,
        season = this.season,
        episode = this.episode,
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        isSerial = this.season != null,
        isAnime = this.isAnime,
        pritatorName = this.pritatorName,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )
}

/**
 * The row id comes from the content, and the server's own record id goes to serverId. Title falls
 * back from translated to original to a fixed text, and poster from medium to original to empty.
 */
internal fun HistoryResponse.mapToHistoryEntity(): HistoryEntity {
    // Timestamps are parsed as zoned date-time text and stored as epoch milliseconds at
    // whole-second precision, so epoch second 1000 becomes 1000000. Malformed text makes parse
    // throw DateTimeParseException.
    return HistoryEntity(
        id = this.content.id.toInt(),
        title = this.content.title.translated
            ?: this.content.title.original
            ?: "Название потеряли по дороге :)",
        poster = this.content.poster.medium
            ?: this.content.poster.original.orEmpty(),
        duration = this.duration,
        serverId = this.id.toString(),
        isDeleted = false,
        playlistId = this.playlist.id.toString(),
        currentPosition = this.stoppedAt,
        pritator = this.pritator.id.toString(),
        season = this.season?.id?.toString(),
        episode = this.episode?.id?.toString(),
        seasonNumber = this.season?.number,
        episodeNumber = this.episode?.number,
        isSerial = this.season != null,
        isAnime = this.content.isAnime,
        pritatorName = this.pritator.name,
        createdAt = ZonedDateTime.parse(this.addedAt)
            .withZoneSameInstant(
                ZoneId.systemDefault().rules.getOffset(Instant.now())
            ).toEpochSecond() * 1000,
        updatedAt = ZonedDateTime.parse(this.updatedAt)
            .withZoneSameInstant(
                ZoneId.systemDefault().rules.getOffset(Instant.now())
            ).toEpochSecond() * 1000
    )
}

/**
 * The description is empty for non-serials; for serials it gives the season number, then the episode
 * number.
 */
internal fun HistoryEntity.mapToHistoryItemModel(): HistoryItem {
    // For a serial with seasonNumber 2 and episodeNumber 5, the description reads "2 сезон, 5
    // серия".
    return HistoryItem(
        id = this.id.toString(),
        title = this.title,
        isDeleted = this.isDeleted,
        poster = this.poster,
        duration = this.duration,
        playlistId = this.playlistId,
        currentPosition = this.currentPosition,
        pritatorId = this.pritator,
        season = this.season,
        episode = this.episode,
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        isAnime = this.isAnime,
        pritatorName = this.pritatorName,
        description = if (this.isSerial) "${this.seasonNumber} сезон, ${this.episodeNumber} серия" else ""
    )
}

/**
 * The account's entry for one content: where watching stopped. The response names no title or
 * poster, so both stay empty.
 */
internal fun HistoryResponseSimple.mapToHistoryItem(contentId: String): HistoryItem {
    // isAnime is always false and description is null here, whatever the content is.
    return HistoryItem(
        id = contentId,
        title = "",
        isDeleted = false,
        poster = "",
        duration = this.duration,
        playlistId = this.playlist.id.toString(),
        currentPosition = this.stoppedAt,
        pritatorId = this.pritator.id.toString(),
        season = this.season?.id?.toString(),
        episode = this.episode?.id?.toString(),
        episodeNumber = this.episode?.number,
        seasonNumber = this.season?.number,
        description = null,
        isAnime = false,
        pritatorName = this.pritator.name
    )
}
