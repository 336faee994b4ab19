/*
 * Converts favorites between the app model, the Room entity and the server response. The app model
 * carries no timestamps, so local conversions stamp the current time, while server records take
 * their creation time from addedAt.
 */
package app.pellavia.mobile.data.favorite.mapper

import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.favorite.model.FavoriteResponse

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import app.engine.favorites.FavoriteItem

/**
 * Reads the clock once for each field, so createdAt and updatedAt can differ by a millisecond.
 */
fun FavoriteItem.mapToFavoriteEntity(): FavoriteEntity {
    return FavoriteEntity(
        id = id,
        title = title,
        poster = poster,
        country = country,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )
}

/**
 * Drops serverId and both timestamps.
 */
fun FavoriteEntity.mapToFavoriteDTO(): FavoriteItem {
    return FavoriteItem(
        id = id,
        poster = poster,
        title = title,
        country = country
    )
}

/**
 * ZonedDateTime.parse throws on text that is not ISO with an offset. Changing the zone keeps the
 * instant, so the result is the parsed epoch second times 1000; for example, second 1700 becomes
 * 1700000 ms and any fraction of a second is lost.
 */
fun FavoriteResponse.mapToFavoriteEntity(): FavoriteEntity {
    return FavoriteEntity(
        id = content.id.toString(),
        serverId = id.toString(),
        poster = content.poster.medium ?: content.poster.original ?: "",
        title = content.title.translated ?: content.title.original ?: "Название потеряли по дороге :)",
        country = content.countries.firstOrNull()?.name ?: "",
        createdAt = ZonedDateTime
            .parse(addedAt)
            .withZoneSameInstant(ZoneId.systemDefault().rules.getOffset(Instant.now()))
            .toEpochSecond() * 1000,
        updatedAt = System.currentTimeMillis()
    )
}
