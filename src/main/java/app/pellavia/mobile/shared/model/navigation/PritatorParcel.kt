/*
 * Packs a pritator's id, name, optional language and two flags into a Parcel and rebuilds it from
 * one. EpisodeParcel writes each dubber inline through writeToParcel and reads it back through
 * CREATOR, so both sides must keep the same field order. A mapper builds an instance from a
 * PritatorDTO.
 */
package app.pellavia.mobile.shared.model.navigation

import android.os.Parcel
import android.os.Parcelable
import app.pellavia.mobile.domain.references.pritator.PritatorDTO

data class PritatorParcel(
    val id: String,
    val name: String,
    val language: String?,
    val isMostViewed: Boolean = false,
    val isDirectorsCut: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PritatorParcel> =
            object : Parcelable.Creator<PritatorParcel> {
                override fun createFromParcel(parcel: Parcel): PritatorParcel {
                    // Only language is read without !!, matching its nullable type, so a null
                    // written by writeToParcel comes back as null.
                    return PritatorParcel(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        language = parcel.readString(),
                        isMostViewed = parcel.readInt() != 0,
                        isDirectorsCut = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<PritatorParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(language)
        // Flags travel as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (isMostViewed) 1 else 0)
        parcel.writeInt(if (isDirectorsCut) 1 else 0)
    }
}

/**
 * Arguments are positional, so PritatorDTO's id, name, language and flags must line up with this
 * constructor order.
 */
fun PritatorDTO.mapToPritatorParcel(): PritatorParcel = PritatorParcel(id, name, language, isMostViewed, isDirectorsCut)
