@file:JvmName("SeasonParcelKt")

package app.pellavia.mobile.shared.model.navigation

import series.EpisodeDto
import series.SeasonDto

/**
 * Maps each episode in turn, so an empty episode list gives a season with no episodes.
 */
fun SeasonDto.mapToParcel(): SeasonParcel {
  return SeasonParcel(
    id = id,
    title = title,
    episodes = episodes.map { it.mapToParcel() },
  )
}

fun EpisodeDto.mapToParcel(): EpisodeParcel {
  return EpisodeParcel(
    id = id,
    title = title,
    description = description,
    dubbers = dubbers.map { it.mapToPritatorParcel() },
  )
}
