/*
 * Moves a season and its episodes across an Android Parcel. writeToParcel writes the episode
 * count, then each EpisodeParcel body inline, then id and title.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class SeasonParcel(
  val episodes: List<EpisodeParcel>,
  val id: String,
  val title: String,
) :
  Parcelable {
  /**
   * Reads mirror writeToParcel. List(count) calls EpisodeParcel.CREATOR once per episode, so a
   * count of 0 reads nothing and goes straight on to id and title.
   */
  private constructor(
    parcel: Parcel,
  ) : this(
    List(parcel.readInt()) { EpisodeParcel.CREATOR.createFromParcel(parcel) },
    parcel.readString()!!,
    parcel.readString()!!,
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Size first, then each episode written inline without a null marker
    dest.writeInt(episodes.size)
    for (episode in episodes) {
      episode.writeToParcel(dest, flags)
    }
    dest.writeString(id)
    dest.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeasonParcel> = object : Parcelable.Creator<SeasonParcel> {
      override fun createFromParcel(parcel: Parcel): SeasonParcel = SeasonParcel(parcel)

      override fun newArray(size: Int): Array<SeasonParcel?> = arrayOfNulls(size)
    }
  }
}
