package app.menu.component

import app.item.Model
import app.menu.model.ContentMenuItem

/**
 * The menu of one title: what can be done with [item], and where the choice goes.
 */
interface ContentMenu {
    val item: ContentMenuItem

    val output: (Output) -> Unit

    /** The title and the actions the menu offers for it, in their order. */
    val listComponent: Model

    /** What the menu hands to its host: a choice, or ItemNoOp when it only closes. */
    interface Output
}
