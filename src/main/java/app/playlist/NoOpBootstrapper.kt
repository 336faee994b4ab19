/*
 * Bootstrapper whose invoke ignores its store and does nothing.
 */
package app.playlist

import app.store.AbstractStore

object NoOpBootstrapper : Function1<AbstractStore, Unit> {
    override fun invoke(dispatch: AbstractStore) {
    }
}
