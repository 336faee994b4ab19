/*
 * Turns a FeaturedChanged action into a FeaturedResult message that carries the same list.
 */
package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

object FeaturedSelectHandler : Function2<CoroutineExecutorScope<State, LoadResult, Nothing>, FeaturedChanged, Unit> {

    /**
     * invoke only delegates, so the handler works as a function value or by name.
     */
    override fun invoke(store: CoroutineExecutorScope<State, LoadResult, Nothing>, action: FeaturedChanged) = onFeaturedSelected(store, action)

    fun onFeaturedSelected(store: CoroutineExecutorScope<State, LoadResult, Nothing>, action: FeaturedChanged) = store.dispatch(FeaturedResult(action.featured))
}
