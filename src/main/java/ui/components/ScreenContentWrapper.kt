/*
 * Holds the arguments for one of two list-row composables and renders the chosen one when invoked
 * as a composable lambda. The public constructors fix kind: a click callback as content gives kind
 * 0 (ComposeHelpers.ActionItem), and a string content gives kind 1 (ListItems.ListItem). The
 * private constructor only assigns fields, and invoke casts content back according to kind.
 */
package ui.components

import components.ListItems
import app.util.ComposeHelpers
import combinator.Modifier
import recompose.RecomposeScopeImplKt
import runtime.Composer

class ScreenContentWrapper : Function2<Composer, Int, Unit> {
    /**
     * These are the change bits captured from the caller. At invocation their low bit is set, and
     * the result goes through updateChangedFlags.
     */
    val changedFlags: Int

    /**
     * Holds a Function0<Unit> for kind 0 or a String for kind 1; which one depends on the
     * constructor that was used.
     */
    val content: Any?

    val kind: Int

    val title: String

    val flagOne: Boolean

    val flagTwo: Boolean

    val contentModifier: Modifier

    val defaultFlags: Int

    constructor(
        title: String,
        flagOne: Boolean,
        content: Function0<Unit>,
        contentModifier: Modifier,
        flagTwo: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 0,
        title = title,
        contentModifier = contentModifier,
        flagOne = flagOne,
        flagTwo = flagTwo,
        content = content,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )

    constructor(
        title: String,
        contentModifier: Modifier,
        flagOne: Boolean,
        flagTwo: Boolean,
        content: String,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 1,
        title = title,
        contentModifier = contentModifier,
        flagOne = flagOne,
        flagTwo = flagTwo,
        content = content,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )

    private constructor(
        kind: Int,
        title: String,
        contentModifier: Modifier,
        flagOne: Boolean,
        flagTwo: Boolean,
        content: Any?,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.kind = kind
        this.title = title
        this.contentModifier = contentModifier
        this.flagOne = flagOne
        this.flagTwo = flagTwo
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 takes the ListItem branch, though only 1 is ever set by the public
        // constructors.
        when (this.kind) {
            0 -> {
                // The two targets take arguments in different orders: ActionItem receives flagOne
                // before the callback and the modifier after it, while ListItem receives the
                // modifier second.
                ComposeHelpers.ActionItem(
                    title,
                    flagOne,
                    content as Function0<Unit>,
                    contentModifier,
                    flagTwo,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                ListItems.ListItem(
                    title,
                    contentModifier,
                    flagOne,
                    flagTwo,
                    content as String,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
