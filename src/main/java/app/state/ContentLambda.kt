/*
 * Holds a receiver, two arguments and two flag ints so that a composable can be called again later
 * with the same inputs, and the kind number picks the target. The two secondary constructors fix
 * kind to 0 or 1 and reorder their parameters, so every other kind has to be built through the
 * primary constructor. At invoke time each branch casts the stored values back to the parameter
 * types of its target. A value of the wrong type for the chosen kind therefore fails with a
 * ClassCastException only when the callback runs, not when it is constructed.
 */
package app.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.Cards
import app.checks.Guards
import app.compose.Composables
import app.data.CardData
import app.dialogs.DialogOptions
import app.editing.TextValue
import app.icons.IconImage
import app.items.ItemSlots
import app.layout.SlotLayoutState
import app.layout.SlotLayouts
import app.material.PanelState
import app.pinning.Pinning
import app.sections.Sections
import app.specs.SectionSpec
import `in`.AppUtils
import app.viewhost.HostViews
import app.views.ViewRows
import app.views.ViewState
import app.widgets.Widgets

// Recomposition callback; kind selects which composable is invoked again.
class ContentLambda(
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val changed2: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Builds kind 0, with changed in the second position; that value later reaches ItemSlots.item
     * as a plain argument, not as flags.
     */
    constructor(
        receiver: IndexedSource,
        first: Any?,
        changed: Int,
        second: Any?,
        changed2: Int,
    ) : this(receiver, first, second, changed, changed2, 0)

    /**
     * Builds kind 1; first comes before changed here, and the ItemGroup receiver sits in the
     * middle of the parameter list.
     */
    constructor(
        first: Any?,
        changed: Int,
        receiver: ItemGroup,
        second: Function2<*, *, *>,
        changed2: Int,
    ) : this(receiver, first, second, changed, changed2, 1)

    /**
     * callFlags is never read; every branch builds its flags from the stored changed and changed2
     * fields.
     */
    override fun invoke(composer: Composer, callFlags: Int) {
        // `or 1` sets the lowest bit, so changed 4 becomes 5 before AppUtils.updateChangedFlags
        // sees it. Every kind above 11, not only 12, falls to Sections.section.
        when (kind) {
            // Kinds 0 and 1 use changed2 as the flags word and pass changed as an ordinary
            // argument. Kinds 2 to 10 do the reverse: they update changed and pass changed2
            // unchanged as the last argument.
            0 ->
                ItemSlots.item(
                    receiver as IndexedSource?,
                    first,
                    changed,
                    second,
                    composer,
                    AppUtils.updateChangedFlags(changed2 or 1),
                )

            1 ->
                Pinning.pinned(
                    first,
                    changed,
                    receiver as ItemGroup?,
                    second as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed2 or 1),
                )

            // Only kind 2 gives its receiver to Guards.check instead of to its target;
            // Composables.container never receives it.
            2 -> {
                Guards.check(receiver)
                Composables.container(
                    first as Modifier?,
                    second as Function3<*, *, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )
            }

            3 ->
                Composables.panel(
                    receiver as PanelState?,
                    first as Modifier?,
                    second as Function3<*, *, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            4 ->
                SlotLayouts.layout(
                    receiver as SlotLayoutState?,
                    first as Modifier?,
                    second as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            5 ->
                HostViews.host(
                    receiver as Function1<*, *>?,
                    first as Modifier?,
                    second as Function1<*, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            6 ->
                Widgets.dialog(
                    receiver as Function0<*>?,
                    first as DialogOptions?,
                    second as Function2<*, *, *>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            7 ->
                Composables.imageButton(
                    receiver as IconImage?,
                    first as Modifier?,
                    second as Function0<*>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            8 ->
                Composables.textAction(
                    receiver as String?,
                    first as String?,
                    second as Function0<*>?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            9 ->
                Cards.card(
                    receiver as CardData?,
                    first as Function0<*>?,
                    second as Modifier?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            10 ->
                Widgets.editor(
                    receiver as TextValue?,
                    first as Function1<*, *>?,
                    second as Modifier?,
                    composer,
                    AppUtils.updateChangedFlags(changed or 1),
                    changed2,
                )

            // Kind 11 and the fallback set the low bit of changed but skip
            // AppUtils.updateChangedFlags, so the raw bits reach ViewRows.row and
            // Sections.section.
            11 ->
                ViewRows.row(
                    receiver as ViewState?,
                    first as String?,
                    second as Boolean?,
                    composer,
                    changed or 1,
                    changed2,
                )

            else ->
                Sections.section(
                    receiver as Modifier?,
                    first as SectionSpec?,
                    second as Function3<*, *, *, *>?,
                    composer,
                    changed or 1,
                    changed2,
                )
        }
    }
}
