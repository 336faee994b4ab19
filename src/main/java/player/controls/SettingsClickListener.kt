package player.controls

import android.view.View
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import s4.e1_2
import s4.o1_2
import s4.p1_2
import ch.SubtitleTrackAdapter
import ch.TrackInformation

/**
 * The pritator constructor sets kind 0 and the subtitle constructor sets kind 1. onClick casts
 * target, second and parent back according to kind.
 */
class SettingsClickListener private constructor(
    private val kind: Int,
    private val group: o1_2,
    private val target: Any,
    private val second: Any,
    private val parent: Any,
) :
    View.OnClickListener {

    constructor(
        host: DubbersSerializer,
        player: e1_2,
        translationGroup: o1_2,
        pritator: DetailEvent,
    ) : this(0, translationGroup, host, player, pritator)

    constructor(
        host: PlaybackSubtitleSelectionView,
        group: o1_2,
        subtitleProvider: TrackInformation,
        subtitle: SubtitleTrackAdapter,
    ) : this(1, group, host, subtitleProvider, subtitle)

    override fun onClick(view: View) {
        when (kind) {
        0 -> {
            val dubbersSerializer = target as DubbersSerializer
            val player = second as e1_2
            val pritator = parent as DetailEvent
            // If Q0(29) is false, the click does nothing and the popup stays open.
            if (player.Q0(29)) {
                val parameters =
                    player.C0().h().h(p1_2(group, bn.s0_2.t(pritator.trackIndex))).i(
                        pritator.trackGroup.b.c
                    ).b()
                player.x(parameters)
                // The description slot is updated only when the host's variant is 0. The popup is
                // dismissed either way.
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
            val player = view1.player
            // With no player attached, the click is ignored and the popup is not dismissed.
            if (player != null) {
                val parameters = player.C0()
                view1.player?.x(
                    (parameters.h().h(p1_2(group, bn.s0_2.t(subtitleProvider.trackIndex))).i(
                        subtitleProvider.trackGroup.b.c
                    ).b())
                )
                val label = subtitleProvider.label
                view1.popupWindow?.dismiss()
            }
        }
    }

    }
}
