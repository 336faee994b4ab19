/*
 * Acts as one composable Function2 that runs one of three bodies, chosen by kind. Each public
 * constructor fixes kind and stores its two objects as Any, and invoke casts them back, so first
 * and second must match the kind. Kinds 0 and 1 forward to ContentLayout.layout or
 * ComponentFactories.menuItem and fold count into the changed argument. Kind 2 skips when the
 * changed bits allow; otherwise it emits count padded box nodes itself and calls the content once
 * per index.
 */
package compose.layout

import a2.NodeUpdates
import ao.ComponentFactories
import app.accessibility.LocalValues
import c0.BoxPolicies
import c0.PaddingValues
import combinator.Alignments
import combinator.Modifier
import combinator.ModifierCompanion
import i8.ComposeChecks
import `in`.AppUtils
import kotlin.jvm.internal.Lambda
import app.menu.model.ContentMenuItem
import t0.Composer
import t0.DefaultComposer
import t0.TreeApplier
import t0.UpdaterScope
import app.transition.ComposeHelpers

class RepeatedContentLambda private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val count: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 2: padding goes in first and the indexed content in second, and count is the number of
     * boxes emitted.
     */
    constructor(count: Int, contentPadding: PaddingValues, content: Function3<Int, Composer, Int, Unit>, flags: Int) :
        this(2, contentPadding, content, count, flags)

    constructor(modifier: Modifier, content: Function2<Composer, Int, Unit>, count: Int, flags: Int) :
        this(0, modifier, content, count, flags)

    /**
     * Kind 1 stores the modifier in first and the item in second, the reverse of the argument
     * order.
     */
    constructor(item: ContentMenuItem, modifier: Modifier, count: Int, flags: Int) :
        this(1, modifier, item, count, flags)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val modifier = first as (Modifier)
                val contentStable = second as Function2<Composer, Int, Unit>
                // count is used as changed bits here, and `1 or count` forces the lowest bit on: a
                // count of 4 passes 5 to interleaveBits.
                ContentLayout.layout(modifier, contentStable, composer, AppUtils.interleaveBits(1 or count), flags)
            }

            1 -> {
                val item = second as ContentMenuItem
                val modifier = first as Modifier
                ComponentFactories.menuItem(item, modifier, composer, AppUtils.interleaveBits(1 or count), flags)
            }

            else -> {
                // Skipping is tried only when the masked changed bits equal 2 and the composer
                // reports it is skipping; otherwise every box is emitted again.
                if ((changed and 0xb) == 2) {
                    val activeComposer = composer as DefaultComposer
                    if (activeComposer.isSkipping()) {
                        activeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Emits one padded box node per index and fills it with the content for that index.
                for (i in 0 until count) {
                    // The padded modifier is rebuilt on every iteration from
                    // ModifierCompanion.INSTANCE and the stored padding.
                    val paddedModifier = androidx.compose.foundation.layout.e_2.g(ModifierCompanion.INSTANCE, first as PaddingValues)
                    val content = second as Function3<Int, Composer, Int, Unit>
                    val activeComposer = composer as DefaultComposer
                    activeComposer.startGroup(733328855)
                    val measurePolicy = BoxPolicies.rememberMeasurePolicy(Alignments.DEFAULT, false, activeComposer)
                    activeComposer.startGroup(-1323940314)
                    val density = activeComposer.consume(LocalValues.density)
                    val layoutDirection = activeComposer.consume(LocalValues.layoutDirection)
                    val viewConfiguration = activeComposer.consume(LocalValues.viewConfiguration)
                    val factory = NodeUpdates.create
                    val materialized = androidx.compose.ui.layout.a.c(paddedModifier)
                    // Any applier that is not a TreeApplier is handed to
                    // ComposeChecks.invalidApplier before a node is started.
                    if (activeComposer.applier !is TreeApplier<*>) {
                        ComposeChecks.invalidApplier()
                    }
                    activeComposer.startReusableNode()
                    // A new node is created from the factory only while inserting; otherwise the
                    // existing node at this position is reused.
                    if (activeComposer.inserting) {
                        activeComposer.createNode(factory)
                    } else {
                        activeComposer.useNode()
                    }
                    // Reusing is off while the four values are applied and is turned back on after
                    // them.
                    activeComposer.reusing = false
                    // Each value is paired with its NodeUpdates setter through d_2.c1.
                    com.bumptech.glide.d_2.c1(activeComposer, measurePolicy, NodeUpdates.setMeasurePolicy)
                    com.bumptech.glide.d_2.c1(activeComposer, density, NodeUpdates.setDensity)
                    com.bumptech.glide.d_2.c1(activeComposer, layoutDirection, NodeUpdates.setLayoutDirection)
                    com.bumptech.glide.d_2.c1(activeComposer, viewConfiguration, NodeUpdates.setViewConfiguration)
                    activeComposer.enableReusing()
                    ComposeHelpers.materialize(0, materialized, UpdaterScope(activeComposer), activeComposer, 2058660585)
                    activeComposer.startGroup(-2137368960)
                    // The content gets the box index and `flags shr 6 and 0x70`; flags 0x1C00
                    // shifts to 0x70 and keeps all three bits.
                    content.invoke(i, activeComposer, flags shr 6 and 0x70)
                    // The five endGroup calls close the groups of this iteration in reverse order.
                    // The count must stay in step with the starts above, or the next index nests
                    // inside this box.
                    activeComposer.endGroup(false)
                    activeComposer.endGroup(false)
                    activeComposer.endGroup(true)
                    activeComposer.endGroup(false)
                    activeComposer.endGroup(false)
                }
            }
        }
    }
}
