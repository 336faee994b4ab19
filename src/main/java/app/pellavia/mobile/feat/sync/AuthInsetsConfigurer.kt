/*
 * Pads the view for status and navigation bars, then consumes those insets.
 */
package app.pellavia.mobile.feat.sync

import dev.chrisbanes.insetter.InsetterDsl as InsetterBuilder

val AuthInsetsConfigurer: InsetterBuilder.() -> Unit = {
    type(navigationBars = true, statusBars = true) { padding() }
    consume(true)
}
