package ld

import app.pellavia.mobile.feature.home.component.ContinueWatchAction
import app.home.HomeEvents
import app.search.component.SearchComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class ContinueWatchClickHandler(target: Any?) : FunctionReferenceImpl(
    0,
    target,
    HomeEvents::class.java,
    "onContinueWatchClicked",
    "onContinueWatchClicked()V",
    0
), () -> Any? {

    override fun invoke(): Any? {
        val component = receiver as SearchComponent
        // Takes no arguments, so arity 0 is declared, and the action is output as is.
        component.output(ContinueWatchAction)
        return Unit
    }
}
