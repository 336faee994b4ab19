/*
 * A composable lambda that runs one of two screens, picked by type. Type 0 runs
 * ComposeHelpers.NetworkAwareScreen and any other value runs InfoPanelTabs.ClearStateContinuation.
 * The four Any? slots are cast to each target's own parameter types.
 */
package app.ui.scaffold

import app.action.ScreenHandle
import app.infopanel.InfoPanelTabs
import app.infopanel.TabState
import app.layout.WindowLayout
import app.network.FlowProvider
import app.util.ComposeHelpers
import t0.p_2

class ContentLambda(
    private val dialogInfo: Any?,
    private val dialogMode: Any?,
    private val onDismiss: Any?,
    private val itemKey: Any?,
    private val arg1: Int,
    private val arg2: Int,
    private val type: Int
) : Function2<p_2, Int, Unit> {
    /**
     * The caller's changed value is not used; the stored arg1 and arg2 are passed on instead.
     */
    override fun invoke(composer: p_2, changed: Int) {
        when (type) {
            0 -> {
                // The low bit of arg1 is forced on before `in`.b_2.t0 receives it, so arg1 6 is
                // passed as 7.
                ComposeHelpers.NetworkAwareScreen(
                    dialogInfo as ScreenHandle,
                    dialogMode as s0.c_2,
                    onDismiss as FlowProvider,
                    itemKey as WindowLayout,
                    composer,
                    `in`.b_2.t0(arg1 or 1),
                    arg2
                )
            }
            else -> {
                // A slot holding the wrong type throws ClassCastException at its cast.
                InfoPanelTabs.ClearStateContinuation(
                    dialogInfo as TabState,
                    dialogMode as f1.p_2,
                    onDismiss as Function1<Any?, Unit>,
                    itemKey as Function1<Any?, Unit>,
                    composer,
                    arg1 or 1,
                    arg2
                )
            }
        }
    }
}
