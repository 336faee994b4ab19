package account.router

import app.report4.Screen
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The "Other" tab: the account screen and the screens it opens (settings, about, updates,
 * sign-in, TV sign-in), one stack.
 */
interface AccountRouter {
    val childStack: Value<ChildStack<*, Screen>>
}
