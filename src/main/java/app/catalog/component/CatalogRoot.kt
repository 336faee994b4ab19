package app.catalog.component

import catalog.MainComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * The catalogue tab: the paged catalogue as its stack and the filter sheet as its dialog slot.
 */
interface CatalogRoot {
    val stack: Value<ChildStack<*, MainComponent>>

    val dialog: Value<ChildSlot<*, DialogChild>>

    /** The filter sheet, shown while Active and hidden while Inactive. */
    abstract class DialogChild

    /** What the catalogue hands to the app: a chosen title, or a tap on search. */
    abstract class Output
}
