/*
 * Exposes one lifecycle whose state follows two source lifecycles, backed by its own
 * LifecycleRegistry. At construction it derives one state from both sources and pushes it through
 * the dispatch helpers. Then, if neither source is destroyed, it attaches an observer to each
 * source, each built with this object and the other source. Observers added to this owner go to
 * the inner registry, and getState reads it.
 */
package app.lifecycle

import app.lifecycle.callbacks.ObserverCallback
import lifecycle.LifecycleObserver
import lifecycle.LifecycleOwner
import lifecycle.LifecycleRegistry
import lifecycle.LifecycleState
import app.transition.StateObserverAdapter
import app.ui.helpers.DispatchLambda
import app.util.ComposeHelpers
import kotlin.comparisons.ComparisonsKt

internal class MergedLifecycle(lifecycle1: LifecycleOwner, lifecycle2: LifecycleRegistry) : LifecycleOwner {
    private val mergedLifecycle: LifecycleRegistry = ComposeHelpers.newLifecycleRegistry()

    init {
        // One state is chosen from the two sources and driven into the registry before any
        // observer exists, so the merged state is set even when no wiring follows.
        val bestState = ComparisonsKt.g(lifecycle1.state, lifecycle2.state) as LifecycleState
        dispatchState(bestState)
        // Once either source is destroyed no observers are added, and the merged state stays as
        // dispatched above.
        if (lifecycle1.state !== LifecycleState.DESTROYED && lifecycle2.state !== LifecycleState.DESTROYED) {
            val observer1 = ObserverCallback(StateObserverAdapter(8, this, lifecycle2))
            val observer2 = ObserverCallback(DispatchLambda(20, this, lifecycle1))
            lifecycle1.addObserver(observer1)
            lifecycle2.addObserver(observer2)

            // The registry may already be destroyed by the time both observers are added; then
            // they are detached at once instead of being handed to LifecycleCleanup on the
            // registry.
            if (mergedLifecycle.state === LifecycleState.DESTROYED) {
                lifecycle1.removeObserver(observer1)
                lifecycle2.removeObserver(observer2)
            } else {
                mergedLifecycle.addObserver(
                    LifecycleCleanup(
                        lifecycle1,
                        observer1,
                        lifecycle2,
                        observer2
                    )
                )
            }
        }
    }

    private fun dispatchState(newState: LifecycleState) {
        // Maps the target ordinal to a transition; ordinal 1 and any ordinal above 4 change
        // nothing.
        when (newState.ordinal) {
            0 -> dispatchDestroy()
            2 -> dispatchCreate()
            3 -> dispatchStart()
            4 -> dispatchResume()
        }
    }

    override fun addObserver(observer: LifecycleObserver) {
        mergedLifecycle.addObserver(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        mergedLifecycle.removeObserver(observer)
    }

    private fun dispatchCreate() {
        // Ordinal 1 is raised with createIfInitialized and ordinals 3 or 4 are lowered with
        // moveToStopped; ordinals 0 and 2 stay unchanged.
        when (mergedLifecycle.state.ordinal) {
            1 -> ComposeHelpers.createIfInitialized(mergedLifecycle)
            3, 4 -> ComposeHelpers.moveToStopped(mergedLifecycle)
        }
    }

    private fun dispatchDestroy() {
        when (mergedLifecycle.state.ordinal) {
            // From ordinal 1 the registry is created first, then destroyed, rather than destroyed
            // straight away.
            1 -> {
                ComposeHelpers.createIfInitialized(mergedLifecycle)
                ComposeHelpers.destroyLifecycleOwner(mergedLifecycle)
            }

            2, 3, 4 -> ComposeHelpers.destroyLifecycleOwner(mergedLifecycle)
        }
    }

    private fun dispatchResume() {
        when (mergedLifecycle.state.ordinal) {
            1, 2, 3 -> ComposeHelpers.resumeIfStarted(mergedLifecycle)
        }
    }

    private fun dispatchStart() {
        when (mergedLifecycle.state.ordinal) {
            // Ordinals 1 and 2 move up to started, ordinal 4 steps down through pauseIfResumed,
            // and ordinals 0 and 3 stay unchanged.
            1, 2 -> ComposeHelpers.moveToStarted(mergedLifecycle)
            4 -> ComposeHelpers.pauseIfResumed(mergedLifecycle)
        }
    }

    override fun getState(): LifecycleState {
        return mergedLifecycle.state
    }
}
