package ch

import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import app.pellavia.mobile.media.widget.TrackSelectionView
import app.core2.e1_2
import s4.a1_2
import s4.b1_2
import s4.c1_2
import s4.d1_2
import s4.f_2
import s4.n0_2
import s4.n1_2
import s4.p_2
import s4.q0_2
import s4.s0_2
import s4.t1_2
import s4.v1_2
import s4.x0_2
import s4.y0_2
import s4.y1_2
import u4.c_2

/**
 * Refreshes one selection widget, chosen by variant: 0 the speed view, 1 the subtitle view, any
 * other value the track view.
 */
class PlaybackListener(
  val player: e1_2,
  val variant: Int,
) : c1_2 {
  /**
   * Only variant 0 reacts to a parameter change; other variants ignore it.
   */
  override fun A(playbackParameters: y0_2) {
    when (variant) {
      0 -> {
        (player as PlaybackSpeedSelectionView).refresh()
      }

      else -> {}
    }
  }

  /**
   * Callbacks other than A and H do nothing for every variant.
   */
  override fun C(cues: c_2) {}

  override fun D(parameters: t1_2) {}

  override fun E(code: Int, first: d1_2, second: d1_2) {}

  override fun F(value: Long) {}

  override fun G(value: Long) {}

  /**
   * Every variant refreshes on a tracks change, each casting player to its own widget type.
   */
  override fun H(tracks: v1_2) {
    when (variant) {
      0 -> {
        (player as PlaybackSpeedSelectionView).refresh()
      }

      1 -> {
        (player as PlaybackSubtitleSelectionView).refresh()
      }

      else -> {
        (player as TrackSelectionView).refresh()
      }
    }
  }

  override fun I(value: q0_2) {}

  override fun J(value: n1_2, code: Int) {}

  override fun K() {}

  override fun L(enabled: Boolean) {}

  override fun M(list: List<*>) {}

  override fun N(code: Int, enabled: Boolean) {}

  override fun P(value: Long) {}

  override fun S(first: Int, second: Int) {}

  override fun T(value: a1_2) {}

  override fun V(value: s0_2) {}

  override fun W(enabled: Boolean) {}

  override fun b(code: Int) {}

  override fun c(code: Int) {}

  override fun d(code: Int, value: n0_2) {}

  override fun e(value: f_2) {}

  override fun f(code: Int, enabled: Boolean) {}

  override fun g(value: b1_2) {}

  override fun h(value: q0_2) {}

  override fun i(enabled: Boolean) {}

  override fun j(value: y1_2) {}

  override fun k(code: Int) {}

  override fun l(value: x0_2) {}

  override fun n(value: p_2) {}

  override fun o(enabled: Boolean) {}

  override fun r(code: Int, enabled: Boolean) {}

  override fun s(value: Float) {}

  override fun u(code: Int) {}

  override fun w(enabled: Boolean) {}

  override fun y(value: x0_2) {}
}
