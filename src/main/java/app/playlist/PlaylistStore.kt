package app.playlist

import app.SwitchDispatcher
import app.callbacks.BuildCallback

/**
 * Observer, intent and dispose calls all pass unchanged to the wrapped store, and state is read
 * back from it.
 */
class PlaylistStore(deps: StoreDependencies) : zj.e_2 {

    // The trailing 2 marks the store factory's defaulted argument.
    private val store: bk.c_2 = ij.c_2.q(
        deps.storeFactory,
        "PlaylistStore",
        PlayerState(false, "", null, false, null, null, null, emptyList(), emptyList()),
        ja.a.Y0(PlaylistBootstrapBlock),
        ja.a.Z0(BuildCallback(deps, 28)),
        SwitchDispatcher(1),
        2,
    )

    override fun a(observer: ck.a) = store.a(observer)

    override fun b(observer: ck.a) = store.b(observer)

    override fun c(intent: PlaylistCommand) = store.c(intent)

    override fun dispose() = store.dispose()

    /**
     * This cast holds while the wrapped store's state stays a PlayerState, as its initial value
     * is.
     */
    override val state: PlayerState
        get() = store.e.c as PlayerState
}
