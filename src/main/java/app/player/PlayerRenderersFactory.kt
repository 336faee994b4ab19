/*
 * Supplies the player's renderer array. It takes the array returned by l_2 for the controller's
 * context, with c set to true, and keeps the order. Each g_2 element is replaced by a
 * FrameMetadataRenderer whose refresh callback calls the controller's onRefreshSubtitles.
 */
package app.player

import android.os.Handler

import c5.e_2
import c5.g0_2
import c5.l_2
import c5.p1_2

import o5.g_2

import renderer.FrameMetadataRenderer
import renderer.RefreshCallback

class PlayerRenderersFactory(private val controller: PlayerController) : p1_2 {

  override fun a(
    eventHandler: Handler,
    videoRendererEventListener: g0_2,
    audioRendererEventListener: g0_2,
    textRendererOutput: g0_2,
    metadataRendererOutput: g0_2
  ): Array<e_2> {
    val renderers = l_2(controller.context)
      .apply { c = true }
      .a(
        eventHandler,
        videoRendererEventListener,
        audioRendererEventListener,
        textRendererOutput,
        metadataRendererOutput
      )

    return renderers.map {
      // The replacement gets the text output, the event handler's looper and the callback; other
      // elements pass through unchanged.
      if (it is g_2) {
        FrameMetadataRenderer(
          textRendererOutput,
          eventHandler.looper,
          RefreshCallback(controller::onRefreshSubtitles)
        )
      } else {
        it
      }
    }.toTypedArray()
  }
}
