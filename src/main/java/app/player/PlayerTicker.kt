/*
 * Runs scheduled work for PlayerController on its handler. Type 0 is a repeating check near the
 * end of playback that shows or hides the next-episode control. Type 1 is a single 1 ms forward
 * seek.
 */
package app.player

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment

import android.view.View

class PlayerTicker(
  private val controller: PlayerController,
  private val type: Int = 0
) : Runnable {
  override fun run() {
    when (type) {
      SKIP_INITIATE_TYPE -> {
        val listener = controller.listener
        val player = controller.player
        // Integer division rounds down. For example, 58_500 of 60_000 ms gives 97, which does not
        // pass the > 97 test, while 59_000 gives 98.
        val playbackPercent = (player.currentPosition * 100 / player.duration).toInt()
        val fragment = listener as OnePlayerFragment
        if (fragment.isAdded) {
          if (playbackPercent > 97 && !fragment.skipAvailable) {
            fragment.shouldInitiateSkipLoad = true
            fragment.binding.endNext.visibility = View.VISIBLE
          } else {
            fragment.shouldInitiateSkipLoad = false
            fragment.binding.endNext.visibility = View.GONE
          }
        }
        // Re-posts the controller's current progressTicker, not necessarily this instance.
        controller.progressTicker?.let { controller.handler.postDelayed(it, 2000) }
      }

      else -> {
        // The seek goes through seekTo, which clamps the target to the duration, and any failure
        // is discarded.
        runCatching { controller.seekTo(controller.getCurrentPosition() + 1) }
      }
    }
  }

  companion object {
    const val SKIP_INITIATE_TYPE = 0
    const val SKIP_FRAME_TYPE = 1
  }
}
