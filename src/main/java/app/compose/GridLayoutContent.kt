/*
 * Captures every argument of a vertical grid call so the grid can be composed again later;
 * invoking it passes the stored columns, modifier, state, padding, arrangements, fling spec,
 * scroll flag and content on to UiFunctions.verticalGrid with the current composer.
 */
package app.compose

import arrangement.ColumnArrangement
import arrangement.PaddingSpec
import arrangement.RowArrangement
import flags.ChangedFlags
import runtime.ComposerApi
import scrolling.FlingSpec
import ui.UiModifier
import widgets.UiFunctions

class GridLayoutContent(
    val columns: ColumnsSpec,
    val modifier: UiModifier,
    val state: GridScrollState,
    val contentPadding: PaddingSpec,
    val reverseLayout: Boolean,
    val verticalArrangement: ColumnArrangement,
    val horizontalArrangement: RowArrangement,
    val flingBehavior: FlingSpec,
    val userScrollEnabled: Boolean,
    val content: Function1<*, *>,
    val changed: Int,
    val defaults: Int,
) : Function2<ComposerApi, Int, Unit> {
    override fun invoke(composer: ComposerApi, changedFlags: Int) {
        // The changedFlags argument is not used: the stored changed value, with its lowest bit
        // set, goes through ChangedFlags.update, and defaults is passed on as stored.
        UiFunctions.verticalGrid(
            columns,
            modifier,
            state,
            contentPadding,
            reverseLayout,
            verticalArrangement,
            horizontalArrangement,
            flingBehavior,
            userScrollEnabled,
            content,
            composer,
            ChangedFlags.update(changed or 1),
            defaults,
        )
    }
}
