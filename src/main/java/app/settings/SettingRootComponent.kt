package app.settings

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The settings screens: the main list and each section it opens, one stack.
 */
interface SettingRootComponent {
    val childStack: Value<ChildStack<Any, Section>>
}
