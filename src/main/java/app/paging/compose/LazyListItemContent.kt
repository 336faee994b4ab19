package app.paging.compose

import app.pellavia.mobile.R
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import lazylist.ListItemScope
import node.NodeFunctions
import outline.Outlines
import placeholder.PlaceholderItems
import resources.StringResources
import runtime.ComposerHandle
import runtime.ComposerImplementation
import runtime.NodeApplier
import ui.Alignments
import ui.ModifierChain

/**
 * List item content chosen by id: 0 and 3 are empty-state columns, 1 and 4 are columns of five
 * placeholder rows, and 2 and 5 are a single placeholder row. Ids above 5 behave like 5.
 */
class LazyListItemContent(val id: Int) : Lambda<Unit>(3), Function3<ListItemScope, ComposerHandle, Int, Unit> {

    fun itemContent(scope: ListItemScope, composer: ComposerHandle, changed: Int) {
        val startAlignment = Alignments.start
        val emptyModifier = ModifierChain.empty
        // Passed to materializeContent as the changed flags for the column content.
        val noChanges = 0
        when (this.id) {
            0 -> {
                // Skip when neither the scope nor the other inputs changed.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The empty-state column takes its modifier from the item scope; the placeholder
                // columns use the empty modifier instead.
                val itemModifier = androidx.compose.foundation.lazy.a.b(scope)
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compositeHash = impl.compoundHash
                val locals = impl.currentLocals()
                val factory = NodeFunctions.constructor
                val content = androidx.compose.ui.layout.a.d(itemModifier)
                // The node is emitted only after the applier type is checked; the helper is called
                // when the applier is not a NodeApplier.
                if (impl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                // A new node is created only while inserting. On recomposition the existing node
                // is reused.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.d_2.c1(impl, measurePolicy, NodeFunctions.setMeasurePolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeFunctions.setLocals)
                val setCompositeHash = NodeFunctions.setCompositeHash
                // The compound hash is written only when the node is new or the remembered value
                // differs, not on every recomposition.
                if (impl.inserting || impl.rememberedValue() != compositeHash) {
                    Outlines.updateCompositeHash(compositeHash, impl, compositeHash, setCompositeHash)
                }
                Outlines.materializeContent(impl, content, impl, noChanges, 2058660585)
                // Ids 0 and 3 differ only in these two string resources and in the endNodeGroups
                // call that follows.
                com.bumptech.glide.d_2.e(0, 4, impl, null,
                    StringResources.stringResource(R.string.favorite_empty_title, impl),
                    StringResources.stringResource(R.string.favorite_empty_subtitle, impl))
                Outlines.endNodeGroups(impl, false, true, false, false)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compositeHash = impl.compoundHash
                val locals = impl.currentLocals()
                val factory = NodeFunctions.constructor
                val content = androidx.compose.ui.layout.a.d(emptyModifier)
                if (impl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.d_2.c1(impl, measurePolicy, NodeFunctions.setMeasurePolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeFunctions.setLocals)
                val setCompositeHash = NodeFunctions.setCompositeHash
                if (impl.inserting || impl.rememberedValue() != compositeHash) {
                    Outlines.updateCompositeHash(compositeHash, impl, compositeHash, setCompositeHash)
                }
                Outlines.materializeContent(impl, content, impl, noChanges, 2058660585)
                // This extra group wraps the placeholder rows and is closed by the endGroup after
                // endNodeGroups, so the two calls must stay paired.
                impl.startReplaceableGroup(-1949771012)
                // The placeholder always has exactly five rows, whatever the available height.
                repeat(5) {
                    PlaceholderItems.placeholderRow(null, impl, 0, 1)
                }
                Outlines.endNodeGroups(impl, false, false, true, false)
                impl.endGroup(false)
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // This branch has no column or node of its own; the single placeholder row is
                // emitted straight into the caller's composer.
                PlaceholderItems.placeholderRow(null, composer, 0, 1)
            }
            3 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImplementation).changed(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val itemModifier = androidx.compose.foundation.lazy.a.b(scope)
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compositeHash = impl.compoundHash
                val locals = impl.currentLocals()
                val factory = NodeFunctions.constructor
                val content = androidx.compose.ui.layout.a.d(itemModifier)
                if (impl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.d_2.c1(impl, measurePolicy, NodeFunctions.setMeasurePolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeFunctions.setLocals)
                val setCompositeHash = NodeFunctions.setCompositeHash
                if (impl.inserting || impl.rememberedValue() != compositeHash) {
                    Outlines.updateCompositeHash(compositeHash, impl, compositeHash, setCompositeHash)
                }
                Outlines.materializeContent(impl, content, impl, noChanges, 2058660585)
                com.bumptech.glide.d_2.e(0, 4, impl, null,
                    StringResources.stringResource(R.string.history_empty_title, impl),
                    StringResources.stringResource(R.string.history_empty_subtitle, impl))
                Outlines.endNodeGroups(impl, false, true, false, false)
            }
            4 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImplementation
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compositeHash = impl.compoundHash
                val locals = impl.currentLocals()
                val factory = NodeFunctions.constructor
                val content = androidx.compose.ui.layout.a.d(emptyModifier)
                if (impl.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.d_2.c1(impl, measurePolicy, NodeFunctions.setMeasurePolicy)
                com.bumptech.glide.d_2.c1(impl, locals, NodeFunctions.setLocals)
                val setCompositeHash = NodeFunctions.setCompositeHash
                if (impl.inserting || impl.rememberedValue() != compositeHash) {
                    Outlines.updateCompositeHash(compositeHash, impl, compositeHash, setCompositeHash)
                }
                Outlines.materializeContent(impl, content, impl, noChanges, 2058660585)
                impl.startReplaceableGroup(1992187448)
                repeat(5) {
                    PlaceholderItems.placeholderRow(null, impl, 0, 1)
                }
                Outlines.endNodeGroups(impl, false, false, true, false)
                impl.endGroup(false)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImplementation
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                PlaceholderItems.placeholderRow(null, composer, 0, 1)
            }
        }
    }

    /**
     * Delegates to itemContent so the same body can also be called directly.
     */
    override fun invoke(p1: ListItemScope, p2: ComposerHandle, p3: Int) {
        itemContent(p1, p2, p3)
    }

    companion object {
        @JvmField
        val FAVORITES_EMPTY = LazyListItemContent(0)
        @JvmField
        val FAVORITES_PLACEHOLDER = LazyListItemContent(1)
        @JvmField
        val FAVORITES_LOADING = LazyListItemContent(2)
        @JvmField
        val HISTORY_EMPTY = LazyListItemContent(3)
        @JvmField
        val HISTORY_PLACEHOLDER = LazyListItemContent(4)
        @JvmField
        val HISTORY_LOADING = LazyListItemContent(5)
    }
}
