/*
 * Carries the parameters of a load-more request across an Android Parcel. writeToParcel writes the
 * five fields as strings in declaration order, and the private Parcel constructor reads them back
 * in that same order, so the two must change together.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class LoadMoreItem(
    var loadMoreItemTitle: String = "",
    var itemType: String? = null,
    var filterState: String? = null,
    var genre: String? = null,
    val collectionId: String? = null,
) : Parcelable {
    /**
     * The title property is non-null when written, so the !! on the first read holds for any
     * parcel this class produced.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadMoreItem> =
            object : Parcelable.Creator<LoadMoreItem> {
                override fun createFromParcel(parcel: Parcel): LoadMoreItem = LoadMoreItem(parcel)

                override fun newArray(size: Int): Array<LoadMoreItem?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(loadMoreItemTitle)
            writeString(itemType)
            writeString(filterState)
            writeString(genre)
            writeString(collectionId)
        }
    }
}
