package ld

import app.catalog.model.FilterRequest
import app.home.FilterAction
import app.home.HomeEvents
import app.search.component.SearchComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class MoreContentClickHandler(target: Any?) : FunctionReferenceImpl(
    2,
    target,
    HomeEvents::class.java,
    "onMoreContentClicked",
    "onMoreContentClicked(Ljava/lang/String;Lapp/pellavia/mobile/domain/content/model/FilterRequest;)V",
    0
), (Any?, Any?) -> Any? {

    override operator fun invoke(name: Any?, filterRequest: Any?): Any? {
        val component = receiver as SearchComponent
        // A null or mistyped name or filter throws here before any action is output.
        component.output(FilterAction(name as String, filterRequest as FilterRequest))
        return Unit
    }
}
