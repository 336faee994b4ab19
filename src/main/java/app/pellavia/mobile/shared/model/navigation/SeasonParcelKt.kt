/*
 * Converts domain season and episode objects into their Parcelable forms, mapping the nested
 * episode and dubber lists element by element so their order is kept.
 */
@file:JvmName("SeasonParcelKt")

package app.pellavia.mobile.shared.model.navigation

import app.pellavia.mobile.domain.content.model.EpisodeDTO
import app.pellavia.mobile.domain.content.model.SeasonDTO

fun SeasonDTO.mapToParcel(): SeasonParcel {
  return SeasonParcel(
    id = id,
    title = title,
    episodes = episodes.map { it.mapToParcel() },
  )
}

fun EpisodeDTO.mapToParcel(): EpisodeParcel {
  return EpisodeParcel(
    id = id,
    title = title,
    subtitle = subtitle,
    dubbers = dubbers.map { it.mapToPritatorParcel() },
  )
}
