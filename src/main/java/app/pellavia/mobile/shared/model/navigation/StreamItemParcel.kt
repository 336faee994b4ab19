/*
 * Parcels a single stream variant as three non-null strings, dash, hls and quality, which are
 * written and read back in that order.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class StreamItemParcel(
    val dash: String,
    val hls: String,
    val quality: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dash)
        dest.writeString(hls)
        dest.writeString(quality)
    }

    companion object CREATOR : Parcelable.Creator<StreamItemParcel> {
        override fun createFromParcel(parcel: Parcel) = StreamItemParcel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<StreamItemParcel?>(size)
    }
}
