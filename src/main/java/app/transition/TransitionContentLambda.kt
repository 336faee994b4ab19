/*
 * Composable body that re-invokes one of two render functions with captured arguments. Kind 0
 * calls ButtonText.Render with enter and exit transitions, and kind 1 calls
 * ContentDetailSerializer.Render with a detail entry and options. The constructor used fixes the
 * kind. The fields carry different types per kind, so each branch casts them back.
 */
package app.transition

import detail.ContentDetailSerializer
import detailmodel.DetailEntry
import detailmodel.DetailOptions
import kotlin.jvm.internal.Lambda
import layout.LayoutScope
import recomposition.ChangedFlags
import runtime.Composer
import combinator.Modifier
import visibility.ButtonText

class TransitionContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 by the first constructor and to 0 by the second.
     */
    val kind: Int

    /**
     * For kind 1, owner is a DetailEntry, second is DetailOptions, third is a Modifier and label
     * is a Function3.
     */
    constructor(
        content: Modifier?,
        owner: DetailEntry?,
        second: DetailOptions?,
        flag: Boolean,
        third: Modifier?,
        block: Function3<*, *, *, *>?,
        label: Function3<*, *, *, *>?,
        flags: Int,
        modifier: Int
    ) : super(2) {
        this.kind = 1
        this.content = content
        this.owner = owner
        this.second = second
        this.flag = flag
        this.third = third
        this.block = block
        this.label = label
        this.flags = flags
        this.modifier = modifier
    }

    /**
     * For kind 0, owner is a LayoutScope, second and third are the enter and exit transitions and
     * label is a String.
     */
    constructor(
        owner: LayoutScope?,
        flag: Boolean,
        content: Modifier?,
        second: EnterTransition?,
        third: ExitTransition?,
        label: String?,
        block: Function3<*, *, *, *>?,
        flags: Int,
        modifier: Int
    ) : super(2) {
        this.kind = 0
        this.owner = owner
        this.flag = flag
        this.content = content
        this.second = second
        this.third = third
        this.label = label
        this.block = block
        this.flags = flags
        this.modifier = modifier
    }

    val content: Modifier?
    val owner: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?
    val label: Any?
    val block: Function3<*, *, *, *>?
    val flags: Int
    val modifier: Int

    /**
     * p1 is the Composer and p2 the changed flags as a Number. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }

    /**
     * The changed argument is not forwarded; the stored flags are. Kind 0 passes them through
     * updateChangedFlags with bit 1 set, while kind 1 passes flags or 1 directly. Both kinds pass
     * modifier as the last Int.
     */
    fun invoke(composer: Composer?, changed: Int) {
        val flags = this.flags
        when (kind) {
            0 -> ButtonText.Render(
                owner as LayoutScope?,
                flag,
                content,
                second as EnterTransition?,
                third as ExitTransition?,
                label as String?,
                block,
                composer,
                ChangedFlags.updateChangedFlags(flags or 1),
                modifier
            )
            else -> ContentDetailSerializer.Render(
                content,
                owner as DetailEntry?,
                second as DetailOptions?,
                flag,
                third as Modifier?,
                block,
                label as Function3<*, *, *, *>?,
                composer,
                flags or 1,
                modifier
            )
        }
    }
}
