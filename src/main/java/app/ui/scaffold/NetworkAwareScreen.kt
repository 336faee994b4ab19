/*
 * Builds the app's top-level screen from a root handle. It creates a WindowStateHolder from the
 * size class, the network monitor and a composition scope, subscribes to the root's child stack
 * and offline flag, and hands them to ScaffoldBody. A LaunchedEffect keyed on the active child
 * runs SubscriptionStatusUpdater with the stack state and collapsedState. The bottom bar is drawn
 * only when the layout is compact and that flag is true. The content menu sheet is drawn after the
 * Scaffold, from the root's menu router.
 */
package app.ui.scaffold

import androidx.compose.material.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.action.ScreenHandle
import app.network.FlowProvider
import app.menu.ui.ContentMenuSheet
import app.root.component.DefaultAppRoot
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import state.WindowStateHolder
import theme.AppTheme

/**
 * The root's screens in the app's scaffold: the bottom bar on compact windows (a side rail on
 * wide ones), the active screen, the offline message and the content menu.
 */
@Composable
fun NetworkAwareScreen(
    root: ScreenHandle,
    sizeClass: WindowSizeClass,
    networkMonitor: FlowProvider,
) {
    val scope = rememberCoroutineScope()
    // The holder is rebuilt only when the size class or the monitor changes. The remembered
    // coroutine scope stays the same across recompositions, so it is not a key.
    val layout = remember(sizeClass, networkMonitor) { WindowStateHolder(scope, sizeClass, networkMonitor) }
    // This cast requires root to be a DefaultAppRoot. Any other ScreenHandle throws
    // ClassCastException here.
    val appRoot = root as DefaultAppRoot
    val stackState = appRoot.childStack.subscribeAsState()
    val offlineState = layout.offline.collectAsState()
    val collapsedState = remember { mutableStateOf(false) }
    // The effect is keyed on the active child. Each navigation that changes the top screen cancels
    // the running effect and starts a new one.
    LaunchedEffect(stackState.value.active) {
        SubscriptionStatusUpdater(stackState, collapsedState).update()
    }
    AppTheme {
        Scaffold(
            bottomBar = {
                if (layout.isCompact() && collapsedState.value) {
                    // The third argument is 1 here. ScaffoldBody passes 0 for its side navigation.
                    NavigationMenuContent(stackState.value.active.instance, root, 1)
                }
            }
        ) { innerPadding ->
            ScaffoldBody(layout, root, stackState, offlineState, innerPadding)
        }
        // The sheet is placed inside AppTheme but after the Scaffold, so it draws over both the
        // bar and the body. When the slot has no child, ContentMenuSheet receives null.
        val menuSlot = appRoot.menuRouter.subscribeAsState()
        ContentMenuSheet(menuSlot.value.child?.instance)
    }
}
