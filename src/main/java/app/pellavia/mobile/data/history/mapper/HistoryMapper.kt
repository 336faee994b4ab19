package app.pellavia.mobile.data.history.mapper

import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.history.model.HistoryResponse

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import history.HistoryItem

/**
 * A local entry gets both timestamps set to the current time in milliseconds. It counts as a
 * serial whenever it carries a season.
 */
internal fun HistoryItem.mapToEntity(): HistoryEntity {
    return HistoryEntity(
        id = this.id,
        title = this.title,
        poster = this.poster,
        duration = this.duration,
        playlistId = this.playlistId,
        currentPosition = this.currentPosition,
        pritator = this.pritator,
        season = this.season,
        episode = this.episode,
        seasonNumber = this.episodeNumber,
        episodeNumber = this.seasonNumber,
        isSerial = this.season != null,
        isAnime = this.isAnime,
        pritatorName = this.pritatorName,
        addedAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )
}

/**
 * Title falls back from translated to original to a fixed text. Poster falls back from medium to
 * original to an empty string.
 */
internal fun HistoryResponse.mapToHistoryEntity(): HistoryEntity {
    // ZonedDateTime.parse throws on text it cannot read. Moving to the local offset keeps the same
    // instant, so each timestamp is that instant in epoch milliseconds with sub-second precision
    // dropped, e.g. "2020-01-01T00:00:00.9Z" gives 1577836800000.
    return HistoryEntity(
        id = this.content.id.toString(),
        title = this.content.title.translated
            ?: this.content.title.original
            ?: "Название потеряли по дороге :)",
        poster = this.content.poster.medium
            ?: this.content.poster.original.orEmpty(),
        duration = this.duration,
        remoteId = this.id.toString(),
        isDeleted = false,
        playlistId = this.playlist.id,
        currentPosition = this.stoppedAt,
        pritator = this.pritator.id.toString(),
        season = this.season?.id?.toString(),
        episode = this.episode?.id?.toString(),
        seasonNumber = this.season?.number,
        episodeNumber = this.episode?.number,
        isSerial = this.season != null,
        isAnime = this.content.isAnime,
        pritatorName = this.pritator.name,
        addedAt = ZonedDateTime.parse(this.addedAt)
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
 * seasonInfo is empty for non-serials; for serials it gives the season number, then the episode
 * number.
 */
internal fun HistoryEntity.mapToHistoryItemModel(): HistoryItem {
    return HistoryItem(
        id = this.id,
        title = this.title,
        isDeleted = this.isDeleted,
        poster = this.poster,
        duration = this.duration,
        playlistId = this.playlistId,
        currentPosition = this.currentPosition,
        pritator = this.pritator,
        season = this.season,
        episode = this.episode,
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        isAnime = this.isAnime,
        pritatorName = this.pritatorName,
        seasonInfo = if (this.isSerial) "${this.seasonNumber} сезон, ${this.episodeNumber} серия" else ""
    )
}
