package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class EpisodeParcel(
    val id: String,
    val title: String,
    val subtitle: String,
    val dubbers: List<PritatorParcel>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeParcel> =
            object : Parcelable.Creator<EpisodeParcel> {
                override fun createFromParcel(parcel: Parcel): EpisodeParcel {
                    // Reads mirror writeToParcel: three strings, the pritator count, then that many
                    // dubbers. A count of zero yields an empty list.
                    return EpisodeParcel(
                        id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        dubbers = parcel.readInt().let { count ->
                            ArrayList<PritatorParcel>(count).apply {
                                repeat(count) {
                                    add(PritatorParcel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<EpisodeParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The count goes first so reading knows how many dubbers follow. Each pritator is written
        // inline with no type tag, so it is read back through PritatorParcel.CREATOR directly.
        parcel.writeInt(dubbers.size)
        dubbers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
