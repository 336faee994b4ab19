/*
 * Builds the player's renderer set from the default renderers for the given callbacks. Each text
 * renderer is swapped for a SubtitleRenderer, and every other renderer keeps its place and order.
 * The new renderer reports to the same text output and runs on the event handler's looper.
 */
package app.player

import android.content.Context
import android.os.Handler
import renderer.DefaultRenderersFactory
import renderer.HandlerCallback
import renderer.Renderer
import renderer.RenderersFactory
import subtitle.SubtitleHandler
import subtitle.SubtitleRenderer
import text.TextRenderer

class WrappingRenderersFactory(
    private val context: Context,
    private val sourceProvider: MediaCacheProvider
) : RenderersFactory {

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: HandlerCallback,
        audioRendererEventListener: HandlerCallback,
        textRendererOutput: HandlerCallback,
        metadataRendererOutput: HandlerCallback
    ): Array<out Renderer?> {

        return DefaultRenderersFactory(context).createRenderers(
            eventHandler,
            videoRendererEventListener,
            audioRendererEventListener,
            textRendererOutput,
            metadataRendererOutput
        ).map {
            // The default text renderer is discarded, and its slot in the array holds the new one.
            // The new renderer's SubtitleHandler gets the shared no-op callback.
            if ( it is TextRenderer ) {

                // Text renderers are replaced by the app's own subtitle renderer
                val output = SubtitleRenderer(
                    textRendererOutput,
                    eventHandler.looper,
                    SubtitleHandler(EmptyCallback.EMPTY)
                )

                output
            } else {
                it
            }

        }.toTypedArray()
    }

}
