package app.pellavia.mobile.feature.details.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The choice of what to play: seasons, then episodes, then dubbers.
 */
interface PlaylistRoot {
    val childStack: Value<ChildStack<*, Child>>

    abstract class Child

    abstract class Output
}

/**
 * The playlist asks to be closed.
 */
object ContentItemClickAction : PlaylistRoot.Output()
