/*
 * Adapts a six-argument suspend function so it can be called with two triples, passing the first
 * triple's components and then the second's, in order.
 */
package account.state

public class AccountStateLambda(private val payload: suspend (Any, Any, Any, Any, Any, Any) -> Any) {
    public suspend fun invokeWithTriples(first: Triple<Any, Any, Any>, second: Triple<Any, Any, Any>): Any {
        return payload(
            first.component1(),
            first.component2(),
            first.component3(),
            second.component1(),
            second.component2(),
            second.component3(),
        )
    }
}
