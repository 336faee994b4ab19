/*
 * Wraps an ExitTransitionData and gives exit transitions value semantics: equality and hash code
 * depend only on the data. Two shared presets name the empty case and the keep-until-finished
 * case. plus merges two transitions, and the left operand takes priority for each effect. describe
 * checks equality against the presets, so any transition whose data equals a preset's prints under
 * that preset's name.
 */
package app.transition

class ExitTransition(
    val data: ExitTransitionData
) {
    companion object {
        val None = ExitTransition(
            ExitTransitionData()
        )

        val KeepUntilTransitionsFinished = ExitTransition(
            ExitTransitionData(
                keepUntilTransitionsFinished = true
            )
        )
    }

    override fun hashCode(): Int = data.hashCode()

    override fun equals(other: Any?): Boolean = isSameAs(other)

    override fun toString(): String = describe()

    /**
     * For fade, slide, shrink and scale, the receiver's value wins and the argument only fills
     * nulls. keepUntilTransitionsFinished is set if either side sets it, and the two graphics
     * layer blocks are joined with +.
     */
    operator fun plus(exit: ExitTransition): ExitTransition {
        return ExitTransition(
            ExitTransitionData(
                fade = data.fade ?: exit.data.fade,
                slide = data.slide ?: exit.data.slide,
                shrink = data.shrink ?: exit.data.shrink,
                scale = data.scale ?: exit.data.scale,
                keepUntilTransitionsFinished =
                    data.keepUntilTransitionsFinished || exit.data.keepUntilTransitionsFinished,
                graphicsLayerBlock = data.graphicsLayerBlock + exit.data.graphicsLayerBlock
            )
        )
    }

    fun isSameAs(other: Any?): Boolean {
        return other is ExitTransition && other.data == data
    }

    fun describe(): String {
        // These comparisons go through equals, which compares data, so a separately built instance
        // with the same data still prints as the preset's name.
        return if (this == None) {
            "ExitTransition.None"
        } else if (this == KeepUntilTransitionsFinished) {
            "ExitTransition.KeepUntilTransitionsFinished"
        } else {
            "ExitTransition: \n" +
                "Fade - ${data.fade},\n" +
                "Slide - ${data.slide},\n" +
                "Shrink - ${data.shrink},\n" +
                "Scale - ${data.scale},\n" +
                "KeepUntilTransitionsFinished - ${data.keepUntilTransitionsFinished}"
        }
    }
}
