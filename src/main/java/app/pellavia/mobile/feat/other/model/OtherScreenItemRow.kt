/*
 * One row of the other screen. Its title and subtitle come from a string resource when one is set
 * and otherwise from a plain string. formatSubArgs supplies a single format argument to whichever
 * resource is used.
 */
package app.pellavia.mobile.feat.other.model

import android.content.Context
import androidx.annotation.DrawableRes

data class OtherScreenItemRow(
    val rowId: String,
    var title: String? = null,
    var subtitle: String? = null,
    var titleRes: Int? = null,
    var subtitleRes: Int? = null,
    @DrawableRes
    val drawableRes: Int? = null,
    var clickAction: OtherScreenItemAction
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it. Only the first
     * element is ever read, and the title and subtitle share it.
     */
    var formatSubArgs: List<String> = emptyList()

    /**
     * The resource wins over title. When both are null, title.toString() returns the text "null".
     */
    fun getTitleString(context: Context): String {
        return titleRes?.let {
            if (formatSubArgs.isNotEmpty()) {
                // For example, formatSubArgs ["2.1"] puts "2.1" into the resource's first
                // placeholder, and any further elements are ignored.
                context.getString(it, formatSubArgs[0])
            } else {
                context.getString(it)
            }
        } ?: title.toString()
    }

    /**
     * This follows the same order as the title: the subtitle resource first, then subtitle, and
     * "null" when neither is set.
     */
    fun getSubtitleString(context: Context): String {
        return subtitleRes?.let {
            if (formatSubArgs.isNotEmpty()) {
                context.getString(it, formatSubArgs[0])
            } else {
                context.getString(it)
            }
        } ?: subtitle.toString()
    }
}
