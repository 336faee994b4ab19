package app.component2

import ao.n1_2

class DefaultComponentContext(
    lifecycle: vj.e_2,
    stateKeeper: xj.e_2?,
    backDispatcher: uj.c_2?,
    instanceKeeper: tj.g_2?
) : ComponentContext {

    override val lifecycle: vj.e_2
    override val stateKeeper: xj.f_2
    override val backDispatcher: uj.c_2
    override val instanceKeeper: tj.g_2

    // Parts that are not supplied get default instances; the default one for backDispatcher is bound to the lifecycle.
    init {
        // The lifecycle has no default and is stored exactly as passed.
        this.lifecycle = lifecycle
        this.stateKeeper = stateKeeper ?: n1_2.p()
        this.backDispatcher = backDispatcher
            ?: n1_2.i().also { ja.a.l0(it, lifecycle) }
        this.instanceKeeper = instanceKeeper ?: zr.g_2.b()
    }
}
