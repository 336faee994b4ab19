/*
 * Maps a video format's pixel height to a short quality label, and builds a CoreService from a
 * scope registry's registered dependency plus the default settings.
 */
package app.core

import app.core2.ScopeRegistry
import di.InstanceFactory
import format.FormatLabeler
import media.VideoFormat
import player.controls.ControlsCallback

class QualityLabeler : FormatLabeler, ControlsCallback, InstanceFactory {

    override fun label(format: VideoFormat): String = with(format) {
        // Heights outside every listed range fall to the raw value, so a height of 1440 gives
        // "1440p" and 1200 gives "1200p".
        when (height) {
            in 2000..3200 -> "4K"
            in 721..1080 -> "1080p"
            in 481..720 -> "720p"
            in 361..480 -> "480p"
            in 241..360 -> "360p"
            in 0..240 -> "240p"
            else -> "${height}p"
        }
    }

    // Builds the service from the registered dependency and the default settings.
    override fun create(registry: ScopeRegistry): Any =
        CoreService(registry.get(CoreDependency::class.java), CoreDefaults.instance())

}
