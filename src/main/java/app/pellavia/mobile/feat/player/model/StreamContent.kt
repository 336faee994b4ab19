/*
 * Parcelable bundle of streams, title and artwork URL; position and duration are mutable and stay
 * null until set.
 */
package app.pellavia.mobile.feat.player.model

import android.os.Parcelable

import app.pellavia.mobile.shared.model.navigation.StreamItemParcel

import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamContent(
    val streams: List<StreamItemParcel>,
    val title: String,
    val videoArtUrl: String,
    var currentPosition: Long? = null,
    var totalDuration: Long? = null
) : Parcelable
