/*
 * Gives one square size taken from the screen, whatever the request.
 */
package app.size

import android.content.Context
import app.request.SizeRequest
import app.util.ComposeHelpers
import kotlin.math.max

class ContextSizeProvider(
    private val context: Context
) : SizeProvider {

    override fun getSize(sizeRequest: SizeRequest): Size {
        val displayMetrics = context.resources.displayMetrics
        // For a 1080 by 2400 pixel display this is 2400 in either orientation.
        val screenDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)

        // The larger screen side is used for both width and height.
        val dimension = ComposeHelpers.createItemKey(screenDimension)
        return Size(dimension, dimension)
    }

    /**
     * Two providers are equal when they wrap equal contexts, which keeps equals in step with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
