package app.pellavia.mobile.feat.sync

import insets.InsetterBuilder

/**
 * Pads for the system bar insets and consumes them, so descendants do not pad twice.
 */
val TvInsetsConfigurer: InsetterBuilder.() -> Unit = {
    applyDefaults(
        consumeInsets = true,
        padding = true,
        target = TvInsetsTarget.systemBars
    )
}
