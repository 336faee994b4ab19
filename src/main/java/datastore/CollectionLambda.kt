/*
 * Suspend function object that collects events from an EventScope through a CollectSuspendLambda
 * built from owner.
 */
package datastore

import gesture.collectEvents
import input.EventScope

class CollectionLambda(
    private val owner: ContentDetailSerializer
) : suspend (EventScope) -> Unit {
    override suspend fun invoke(scope: EventScope) {
        collectEvents(scope, CollectSuspendLambda(owner))
    }
}
