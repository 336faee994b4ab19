/*
 * Groups a select list type (the imported SelectType, used under an alias) with its dubber and
 * season parcels and an optional season id.
 */
package app.pellavia.mobile.feat.detail.model

import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import app.pellavia.mobile.shared.model.navigation.SeasonParcel
import selection.SelectType as SelectListType

data class ContentSelectModel(
  val selectListType: SelectListType,
  val dubbers: List<PritatorParcel>,
  val season: List<SeasonParcel>,
  val seasonId: String?,
)
