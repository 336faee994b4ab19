/*
 * Parcels a playback source made of an optional master string and a counted list of
 * StreamItemParcel entries. The constructor reads in the exact write order: master, then the
 * count, then that many item bodies through StreamItemParcel.CREATOR.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class StreamParcel(
    val master: String?,
    val streams: List<StreamItemParcel>,
) : Parcelable {
    /**
     * master is read without !! because it may be null. An empty streams list writes a count of 0
     * and reads back as an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        List(parcel.readInt()) { StreamItemParcel.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(master)
        // Size first, then each stream written inline without a null marker
        dest.writeInt(streams.size)
        for (stream in streams) {
            stream.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StreamParcel> {
        override fun createFromParcel(parcel: Parcel) = StreamParcel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<StreamParcel?>(size)
    }
}
