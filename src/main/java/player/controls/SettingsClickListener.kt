/*
 * Handles clicks on rows of two track-selection popups. A DubbersSerializer row with a
 * DetailEvent, or a PlaybackSubtitleSelectionView row with a subtitle track, is kept as untyped
 * fields plus a kind flag. Both branches rebuild the player's track selection parameters with an
 * override that picks one track index in the given group. Both re-enable that track type, write
 * the parameters back to the player and dismiss the popup. Only the first branch checks for a
 * player command and updates a settings description.
 */
package player.controls

import android.view.View
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import ch.SubtitleTrackAdapter
import ch.TrackInformation

/**
 * The pritator constructor sets kind 0 and the subtitle constructor sets kind 1. onClick casts
 * target, second and parent back according to kind.
 */
class SettingsClickListener private constructor(
    private val kind: Int,
    private val group: TrackGroup,
    private val target: Any,
    private val second: Any,
    private val parent: Any,
) :
    View.OnClickListener {

    /**
     * Argument order matters: host becomes target, player becomes second and pritator becomes
     * parent, which are the casts onClick performs for kind 0.
     */
    constructor(
        host: DubbersSerializer,
        player: Player,
        translationGroup: TrackGroup,
        pritator: DetailEvent,
    ) : this(0, translationGroup, host, player, pritator)

    constructor(
        host: PlaybackSubtitleSelectionView,
        group: TrackGroup,
        subtitleProvider: TrackInformation,
        subtitle: SubtitleTrackAdapter,
    ) : this(1, group, host, subtitleProvider, subtitle)

    override fun onClick(view: View) {
        when (kind) {
        0 -> {
            val dubbersSerializer = target as DubbersSerializer
            val player = second as Player
            val pritator = parent as DetailEvent
            // If the player cannot set track selection parameters, the click does nothing and the popup stays open.
            if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                // setOverrideForType replaces any existing override for the same track type, and
                // setTrackTypeDisabled(false) lets the chosen track play even if that type was
                // switched off.
                val parameters =
                    player.trackSelectionParameters.buildUpon().setOverrideForType(TrackSelectionOverride(group, ImmutableList.of(pritator.trackIndex))).setTrackTypeDisabled(
                        pritator.trackGroup.mediaTrackGroup.type, false
                    ).build()
                // The parameters object is immutable, so the selection takes effect only when the
                // rebuilt copy is assigned back to the player.
                player.trackSelectionParameters = parameters
                // Only variant 0 copies the chosen label into index 1 of the settings adapter's
                // descriptions; other variants leave that entry as it was.
                if (dubbersSerializer.variant == 0) {
                    dubbersSerializer.controlView.settingsAdapter.descriptions[1] = pritator.label
                }
                dubbersSerializer.ownerView.popupWindow.dismiss()
            }
        }

        else -> {
            val view1 = target as PlaybackSubtitleSelectionView
            val subtitleProvider = second as TrackInformation
            val subtitle = parent as SubtitleTrackAdapter
            // With no player attached, nothing is applied and the popup stays open.
            val player = view1.player
            if (player != null) {
                val parameters = player.trackSelectionParameters
                view1.player?.trackSelectionParameters =
                    (parameters.buildUpon().setOverrideForType(TrackSelectionOverride(group, ImmutableList.of(subtitleProvider.trackIndex))).setTrackTypeDisabled(
                        subtitleProvider.trackGroup.mediaTrackGroup.type, false
                    ).build())
                val label = subtitleProvider.trackName
                // popupWindow is nullable here, so a missing window skips the dismiss without
                // failing.
                view1.popupWindow?.dismiss()
            }
        }
    }

    }
}
