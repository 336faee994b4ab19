/*
 * Captures the arguments for an ActionTextButton up front and renders that button later, whenever
 * the object is invoked as a composable function.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.action.ButtonAction
import app.ui.components.ComposeHelpers

class ContentLambda(
    val composer: Modifier,
    val name: String,
    val params: ButtonAction,
    val duration: Long,
    val content:  () -> Unit,
) : @Composable () -> Unit {

    /**
     * The duration field is passed on as the focus key, and content as the click handler.
     */
    @Composable
    override fun invoke() =
        ComposeHelpers.ActionTextButton(
            modifier = composer,
            title = name,
            action = params,
            focusKey = duration,
            onClick = content,
        )
}
