package app.ui.scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.action.AppRoot
import app.action.ScreenHandle
import app.root.component.Config
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import state.WindowStateHolder

/**
 * The scaffold body laid out inside the inner padding: the side navigation on wide layouts, the
 * root's stack, and the offline message below it.
 */
@Composable
fun ScaffoldBody(
    layout: WindowStateHolder,
    root: ScreenHandle,
    stackState: State<ChildStack<Config, AppRoot.Child>>,
    visibilityState: State<Boolean>,
    innerPadding: PaddingValues,
) {
    val modifier = Modifier
    // Outer column
    Column(
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
            .padding(bottom = innerPadding.calculateBottomPadding())
    ) {
        // Row holding the optional side navigation and the content column
        Row(modifier.weight(1.0f)) {
            // Side navigation appears only for wide layouts.
            val showNavigation = layout.isNotCompact()
            if (showNavigation) {
                NavigationMenuContent(stackState.value.active.instance, root, 0)
            }

            // Inner content column
            Column(modifier) {
                // The stack is read again from the same state that fed the side navigation.
                StackContent(stackState.value)
                // The flag read from visibilityState decides whether the offline message is
                // shown below the stack.
                AnimatedVisibility(visibilityState.value) {
                    OfflineMessage()
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.StackContent(stack: ChildStack<Config, AppRoot.Child>) {
    Children(stack, Modifier.weight(1.0f), stackAnimation(fade())) { child ->
        ChildContent(child.instance)
    }
}
