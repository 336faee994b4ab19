package ld

import app.home.HomeEvents
import app.search.component.SearchComponent
import app.home2.Retry
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshHandler(target: Any?) : FunctionReferenceImpl(
    0,
    target,
    HomeEvents::class.java,
    "onRefresh",
    "onRefresh()V",
    0
), () -> Any? {

    override fun invoke(): Any? {
        val store = (receiver as SearchComponent).store
        // This goes straight to the store as Retry rather than through component.output.
        store.delegate.accept(Retry)
        return Unit
    }
}
