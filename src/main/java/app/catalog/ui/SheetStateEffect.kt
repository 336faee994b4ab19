/*
 * Runs as a suspend effect: a ShowSheet event calls f on the sheet state, a HideSheet event calls
 * b, and any other event leaves the sheet untouched.
 */
package app.catalog.ui

import component.HideSheet
import component.SheetEvent
import component.ShowSheet
import kotlinx.coroutines.CoroutineScope
import app.data.j3_2

/**
 * Applies a sheet event to the bottom sheet state.
 */
class SheetStateEffect(
    @JvmField val event: SheetEvent,
    @JvmField val sheetState: j3_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (event is ShowSheet) {
            sheetState.f()
        } else if (event is HideSheet) {
            sheetState.b()
        }
    }
}
