/*
 * Suspend predicate that is true when an item's id is not excluded.
 */
package ea

import app.engine.favorites.FavoriteItem

internal class NotInExcludedSetLambda(private val excludedIds: Set<String>) : suspend (FavoriteItem) -> Boolean {
    override suspend fun invoke(item: FavoriteItem): Boolean = item.id !in excludedIds
}
