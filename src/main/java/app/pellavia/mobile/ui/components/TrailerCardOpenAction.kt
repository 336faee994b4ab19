/*
 * A click callback that opens the bound trailer's url with the captured Context, through
 * ContextUtils.openUrl.
 */
package app.pellavia.mobile.ui.components

import android.content.Context
import app.source.TrailerData
import util.ContextUtils

internal class TrailerCardOpenAction(
    private val context: Context,
    private val item: TrailerData,
) : () -> Unit {
    override fun invoke() {
        ContextUtils.openUrl(context, item.url)
    }
}
