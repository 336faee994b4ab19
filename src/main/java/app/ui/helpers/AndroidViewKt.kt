/*
 * Emits an Android View as a Compose layout node, written directly against the composer with
 * explicit changed and default bit flags. AndroidViewSimple resolves its own defaults and forwards
 * to AndroidView. AndroidView decides from the flags whether it can skip. If it cannot, it builds
 * a ViewFactoryHolder through createViewFactoryHolder and emits either a reusable node (when
 * onReset is present) or a plain one. applyNodeParams pushes the locals, modifier, density,
 * owners, layout direction and key hash in both branches. Every start call is matched by an end
 * call, and a restart block is registered so the scope can rerun the call.
 */
package app.ui.helpers

import android.content.Context
import android.view.View
import androidx.lifecycle.o0_2
import com.bumptech.glide.d_2
import composables.Composables
import lambdas.NodeCreator
import modifiers.ModifierMaterializer
import node.ComposeUiNodeCompanion
import node.LayoutNode
import node.UiApplier
import platform.AndroidCompositionLocals
import app.accessibility.CompositionLocals
import recompose.RecomposeLambda
import restart.AndroidViewRestart
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import saveable.SaveableStateRegistry
import saveable.SaveableStateRegistryLocals
import savedstate.SavedStateRegistryOwner
import ui.DefaultModifier
import combinator.Modifier
import unit.Density
import unit.LayoutDirection
import updates.UpdaterSupport

/**
 * Shared do-nothing callback that stands in for an omitted update or onRelease, so those resolved
 * callbacks are never null.
 */
@JvmField
val NoOpUpdate: ViewLambdaHolder = ViewLambdaHolder.NO_OP

/**
 * Each parameter owns a 3-bit slot in changed and dirty: factory 0xe, modifier 0x70, onReset
 * 0x380, update 0x1c00, onRelease 0xe000. Bits 1, 2, 4, 8 and 0x10 of default mark those same
 * parameters as omitted. A slot the caller already filled is kept as given. An empty slot is
 * filled by asking the composer whether the argument differs from the previous composition.
 */
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier,
    onReset: ((T) -> Unit)?,
    update: (T) -> Unit,
    onRelease: (T) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-180024211)
    // Collect which arguments changed since the last composition
    var dirty: Int
    // An omitted factory gets 6 in its slot. Under the skip mask 0xb6db that reads as 2, the same
    // mark an unchanged factory gets, so an omitted argument never blocks skipping.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // changedInstance compares by identity: 4 marks a different lambda instance, 2 marks the
        // same one.
        dirty = (if (composerImpl.changedInstance(factory)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = default and 2
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x70) == 0) {
        currentModifier = modifier
        // Modifiers go through changed rather than changedInstance, so an equal but newly built
        // modifier still marks 16 (unchanged) instead of 32.
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    val onResetDefault = default and 4
    var currentOnReset: ((T) -> Unit)?
    if (onResetDefault != 0) {
        dirty = dirty or 0x180
        currentOnReset = onReset
    } else if ((changed and 0x380) == 0) {
        currentOnReset = onReset
        dirty = dirty or (if (composerImpl.changedInstance(onReset)) 256 else 128)
    } else {
        currentOnReset = onReset
    }
    val updateDefault = default and 8
    var currentUpdate: (T) -> Unit
    if (updateDefault != 0) {
        dirty = dirty or 0xc00
        currentUpdate = update
    } else if ((changed and 0x1c00) == 0) {
        currentUpdate = update
        dirty = dirty or (if (composerImpl.changedInstance(update)) 2048 else 1024)
    } else {
        currentUpdate = update
    }
    val onReleaseDefault = default and 0x10
    val releaseArgument: (T) -> Unit
    if (onReleaseDefault != 0) {
        dirty = dirty or 0x6000
        releaseArgument = onRelease
    } else if ((0xe000 and changed) == 0) {
        releaseArgument = onRelease
        dirty = dirty or (if (composerImpl.changedInstance(onRelease)) 16384 else 8192)
    } else {
        releaseArgument = onRelease
    }
    // The skip test compares against 9362 = 2 + 16 + 128 + 1024 + 8192, the sum of every slot's
    // unchanged mark. Any argument marked changed, or a set lowest bit of dirty, therefore forces
    // the call to compose.
    var currentOnRelease: (T) -> Unit
    // Skip when nothing changed and the composer allows skipping
    if ((dirty and 0xb6db) == 9362 && composerImpl.skipping) {
        // On a skip the values stay exactly as received, defaults unresolved, and the restart
        // block keeps the original default flags so a later run resolves them again.
        composerImpl.skipToGroupEnd()
        currentOnRelease = releaseArgument
    } else {
        // Defaults are resolved only on the composing path. An omitted modifier becomes
        // DefaultModifier.INSTANCE, an omitted onReset becomes null, and an omitted update or
        // onRelease becomes NoOpUpdate.
        if (modifierDefault != 0) {
            currentModifier = DefaultModifier.INSTANCE
        }
        if (onResetDefault != 0) {
            currentOnReset = null
        }
        currentOnRelease = NoOpUpdate
        if (updateDefault != 0) {
            currentUpdate = currentOnRelease
        }
        if (onReleaseDefault == 0) {
            currentOnRelease = releaseArgument
        }
        // Everything the node needs from the surrounding composition is read here, once, so both
        // branches hand the same values to applyNodeParams.
        val compositeKeyHash = Composables.currentCompositeKeyHash(composerImpl)
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, currentModifier)
        val density = composerImpl.consume(CompositionLocals.getLocalDensity()) as Density
        val layoutDirection = composerImpl.consume(CompositionLocals.getLocalLayoutDirection()) as LayoutDirection
        val localMap = composerImpl.currentCompositionLocalMap
        val lifecycleOwner = composerImpl.consume(AndroidCompositionLocals.getLocalLifecycleOwner()) as o0_2
        val savedStateRegistryOwner =
            composerImpl.consume(AndroidCompositionLocals.getLocalSavedStateRegistryOwner()) as SavedStateRegistryOwner
        val updateSetter: NodeSetters
        // A non-null onReset selects the reusable path, which adds reset and release setters and
        // the reusable update setter. A null onReset, which AndroidViewSimple always passes, takes
        // the plain startNode path with only a release setter.
        if (currentOnReset != null) {
            // Reusable node: the view may be reset and reused
            composerImpl.startReplaceableGroup(-88753355)
            // A holder is built on every composing pass, but it reaches NodeCreator only while the
            // composer is inserting; otherwise useNode keeps the existing node.
            val holder = createViewFactoryHolder(factory, composerImpl)
            composerImpl.startReplaceableGroup(1405779621)
            // The applier is checked before the node opens, because these nodes can only be
            // emitted through a UiApplier.
            if (composerImpl.applier !is UiApplier) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeCreator(holder, 9))
            } else {
                composerImpl.useNode()
            }
            applyNodeParams(
                composerImpl,
                materializedModifier,
                compositeKeyHash,
                density,
                lifecycleOwner,
                savedStateRegistryOwner,
                layoutDirection,
                localMap
            )
            d_2.c1(composerImpl, currentOnReset, ReusableNodeSetters.setReset)
            d_2.c1(composerImpl, currentOnRelease, ReusableNodeSetters.setRelease)
            updateSetter = NodeSetters.setUpdateReusable
        } else {
            composerImpl.startReplaceableGroup(-88752490)
            val holder = createViewFactoryHolder(factory, composerImpl)
            composerImpl.startReplaceableGroup(1886828752)
            if (composerImpl.applier !is UiApplier) {
                Composables.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeCreator(holder, 8))
            } else {
                composerImpl.useNode()
            }
            applyNodeParams(
                composerImpl,
                materializedModifier,
                compositeKeyHash,
                density,
                lifecycleOwner,
                savedStateRegistryOwner,
                layoutDirection,
                localMap
            )
            d_2.c1(composerImpl, currentOnRelease, NodeSetters.setRelease)
            updateSetter = NodeSetters.setUpdate
        }
        d_2.c1(composerImpl, currentUpdate, updateSetter)
        // endNode closes the node opened in either branch. The two endReplaceableGroup calls then
        // close the inner group and the branch group, mirroring the start order so the composer's
        // groups stay balanced.
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
    // When a scope is returned, it gets the resolved arguments plus the original changed and
    // default flags as its restart block.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(
            AndroidViewRestart(factory, currentModifier, currentOnReset, currentUpdate, currentOnRelease, changed, default)
        )
    }
}

/**
 * Narrower entry point with only factory, modifier and onRelease, using slots 0xe, 0x70 and 0x380
 * and default bits 1, 2 and 4.
 */
fun <T : View> AndroidViewSimple(
    factory: (Context) -> T,
    modifier: Modifier,
    onRelease: (T) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1783766393)
    // Collect which arguments changed since the last composition
    var dirty: Int
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changedInstance(factory)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = default and 2
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x70) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    val onReleaseDefault = default and 4
    var currentOnRelease: (T) -> Unit
    if (onReleaseDefault != 0) {
        dirty = dirty or 0x180
        currentOnRelease = onRelease
    } else if ((changed and 0x380) == 0) {
        currentOnRelease = onRelease
        dirty = dirty or (if (composerImpl.changedInstance(onRelease)) 256 else 128)
    } else {
        currentOnRelease = onRelease
    }
    // Skip when nothing changed and the composer allows skipping
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        // Skipping needs 146 = 2 + 16 + 128, the unchanged marks of factory, modifier and
        // onRelease.
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = DefaultModifier.INSTANCE
        }
        val noOpUpdate = NoOpUpdate
        if (onReleaseDefault != 0) {
            currentOnRelease = noOpUpdate
        }
        // changed is rebuilt in AndroidView's layout. The factory and modifier slots copy across,
        // and 0xc00 fills the update slot for the constant NoOpUpdate. onRelease moves from 0x380
        // to 0xe000 by a 6-bit shift, so its unchanged mark 128 becomes 8192. A default of 4 marks
        // onReset as omitted, so it resolves to null.
        AndroidView(
            factory,
            currentModifier,
            null,
            noOpUpdate,
            currentOnRelease,
            composerImpl,
            (dirty and 0xe) or 0xc00 or (dirty and 0x70) or ((dirty shl 6) and 0xe000),
            4
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // RecomposeLambda is handed the original changed and default values, not dirty.
        scope.updateScope(RecomposeLambda(factory, currentModifier, currentOnRelease, changed, default, 5))
    }
}

/**
 * Opens its own replaceable group, reads the context, composition context, saveable registry
 * (which may be null) and host view, then closes the group with end(false) before returning a new
 * holder.
 */
fun <T : View> createViewFactoryHolder(factory: (Context) -> T, composer: Composer): ViewFactoryHolder {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(2030558801)
    val compositeKeyHash = Composables.currentCompositeKeyHash(composerImpl)
    val context = composerImpl.consume(AndroidCompositionLocals.localContext) as Context
    val compositionContext = Composables.rememberCompositionContext(composerImpl)
    val saveableStateRegistry =
        composerImpl.consume(SaveableStateRegistryLocals.localSaveableStateRegistry) as SaveableStateRegistry?
    val view = composerImpl.consume(AndroidCompositionLocals.localView) as View
    val holder = ViewFactoryHolder(context, factory, compositionContext, saveableStateRegistry, compositeKeyHash, view)
    composerImpl.end(false)
    return holder
}

/**
 * Throws IllegalStateException when the node has no interopViewFactoryHolder, and
 * ClassCastException when it holds another type.
 */
fun LayoutNode.requireViewFactoryHolder(): AndroidViewHolder {
    return checkNotNull(interopViewFactoryHolder) as AndroidViewHolder
}

/**
 * Applies the shared node parameters in a fixed order: composition locals, modifier, density,
 * lifecycleOwner, saved-state owner, layout direction, then the composite key hash.
 */
fun applyNodeParams(
    composer: Composer,
    modifier: Modifier,
    compositeKeyHash: Int,
    density: Density,
    lifecycleOwner: o0_2,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    layoutDirection: LayoutDirection,
    localMap: CompositionLocalMap,
) {
    d_2.c1(composer, localMap, ComposeUiNodeCompanion.setCompositionLocalMap)
    d_2.c1(composer, modifier, NodeSetters.setModifier)
    d_2.c1(composer, density, NodeSetters.setDensity)
    d_2.c1(composer, lifecycleOwner, NodeSetters.setLifecycleOwner)
    d_2.c1(composer, savedStateRegistryOwner, NodeSetters.setSavedStateRegistryOwner)
    d_2.c1(composer, layoutDirection, NodeSetters.setLayoutDirection)
    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
    val composerImpl = composer as ComposerImpl
    // Only push the key hash when inserting or when it differs from the remembered one
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        // On first insertion the hash is always applied. On a later pass whose remembered value
        // equals compositeKeyHash, nothing is written.
        UpdaterSupport.updateAndApply(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
}
