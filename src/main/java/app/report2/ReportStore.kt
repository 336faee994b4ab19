package app.report2

import app.BuildCallback
import app.SwitchDispatcher
import app.report3.ReportGateway

/**
 * Forwards observers, intents and disposal to the created store, and exposes its state as
 * ReportState.
 */
internal class ReportStore(
    storeFactory: bk.d_2,
    repository: ReportGateway,
) : zj.e_2 {
    // The last argument is the mask of arguments left at their defaults
    private val store = ij.c_2.q(
        storeFactory,
        "ReportStore",
        ReportState(),
        null,
        ja.a.Z0(
            BuildCallback(repository, 29)
        ),
        SwitchDispatcher(4),
        10
    )

    override fun a(observer: ck.a): dk.i_2 =
        store.a(observer)

    override fun b(observer: ck.a): dk.i_2 =
        store.b(observer)

    fun c(intent: Any) {
        // Any intent that is not a DataStoreError throws ClassCastException here.
        store.c(intent as DataStoreError)
    }

    override fun dispose() { store.dispose() }

    override val state: Any
        get() = store.e.c as ReportState
}
