/*
 * Carries a selection entry between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel and createFromParcel must handle the fields in the same
 * order with matching encodings: booleans as ints, the enum as its name, and each list as a count
 * followed by its elements. The shorter constructor sets seasonId and episodeId to null and
 * isDirectorsCut to false.
 */
package app.pellavia.mobile.feat.detail.model

import selection.SelectType
import android.os.Parcel
import android.os.Parcelable
import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import app.pellavia.mobile.shared.model.navigation.SeasonParcel

data class SelectItemModel(
    val title: String,
    val selectType: SelectType,
    val playlistId: String,
    val poster: String,
    val isMovie: Boolean,
    val contentId: String,
    val pritatorId: String?,
    val pritatorName: String?,
    val seasonId: String?,
    val isAnime: Boolean,
    val episodeId: String?,
    val isInvertPritator: Boolean,
    val isDirectorsCut: Boolean,
    val dubbers: List<PritatorParcel>,
    val seasons: List<SeasonParcel>
) : Parcelable {

    constructor(
        title: String,
        selectType: SelectType,
        playlistId: String,
        poster: String,
        isMovie: Boolean,
        contentId: String,
        pritatorId: String?,
        pritatorName: String?,
        isAnime: Boolean,
        isInvertPritator: Boolean,
        dubbers: List<PritatorParcel>,
        seasons: List<SeasonParcel>
    ) : this(
        title,
        selectType,
        playlistId,
        poster,
        isMovie,
        contentId,
        pritatorId,
        pritatorName,
        seasonId = null,
        isAnime,
        episodeId = null,
        isInvertPritator,
        isDirectorsCut = false,
        dubbers,
        seasons
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Stored by constant name, so SelectType.valueOf on reading throws
        // IllegalArgumentException if the name no longer matches a constant.
        out.writeString(selectType.name)
        out.writeString(playlistId)
        out.writeString(poster)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        out.writeInt(if (isMovie) 1 else 0)
        out.writeString(contentId)
        out.writeString(pritatorId)
        out.writeString(pritatorName)
        out.writeString(seasonId)
        out.writeInt(if (isAnime) 1 else 0)
        out.writeString(episodeId)
        out.writeInt(if (isInvertPritator) 1 else 0)
        out.writeInt(if (isDirectorsCut) 1 else 0)
        // The count goes first so the reader knows how many elements follow; two dubbers write 2
        // and then two entries.
        out.writeInt(dubbers.size)
        dubbers.forEach { it.writeToParcel(out, flags) }
        out.writeInt(seasons.size)
        seasons.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SelectItemModel> {
        override fun createFromParcel(parcel: Parcel): SelectItemModel {
            return SelectItemModel(
                title = parcel.readString()!!,
                selectType = SelectType.valueOf(parcel.readString()!!),
                playlistId = parcel.readString()!!,
                poster = parcel.readString()!!,
                isMovie = parcel.readInt() != 0,
                contentId = parcel.readString()!!,
                pritatorId = parcel.readString(),
                pritatorName = parcel.readString(),
                seasonId = parcel.readString(),
                isAnime = parcel.readInt() != 0,
                episodeId = parcel.readString(),
                isInvertPritator = parcel.readInt() != 0,
                isDirectorsCut = parcel.readInt() != 0,
                dubbers = List(parcel.readInt()) { PritatorParcel.CREATOR.createFromParcel(parcel) },
                seasons = List(parcel.readInt()) { SeasonParcel.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<SelectItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
