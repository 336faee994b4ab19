/*
 * Carries an item id and a poster URL as a Parcelable navigation argument, writing and reading the
 * two strings in the same fixed order.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class LoadDetailForItem(
    var itemId: String,
    var posterUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadDetailForItem> =
            object : Parcelable.Creator<LoadDetailForItem> {
                override fun createFromParcel(parcel: Parcel): LoadDetailForItem {
                    // Reads follow writeToParcel's order, itemId then posterUrl; since both are
                    // plain strings, swapping the order on either side would silently swap the two
                    // values rather than fail.
                    return LoadDetailForItem(
                        itemId = parcel.readString()!!,
                        posterUrl = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LoadDetailForItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(posterUrl)
    }
}
