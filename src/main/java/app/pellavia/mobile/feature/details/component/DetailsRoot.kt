package app.pellavia.mobile.feature.details.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * A content's detail: the detail page, with the playlist (seasons, episodes, dubbers) pushed over
 * it when the user asks to watch.
 */
interface DetailsRoot {
    val childStack: Value<ChildStack<*, Child>>

    abstract class Child
}
