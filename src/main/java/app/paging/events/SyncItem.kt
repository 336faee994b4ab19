/*
 * Holds one queued sync record: an id, a content id, the PagingEvent action and a creation time.
 * Equality, hashing and the text form are written by hand over these four values plus
 * categoryType.
 */
package app.paging.events

class SyncItem(
    val syncId: Long,
    val contentId: String,
    val action: PagingEvent,
    val createdAt: Long
) {
    /**
     * This is read fresh from IdleState.instance on each access rather than stored, so it is the
     * same source for every item.
     */
    val categoryType: IdleState get() = IdleState.instance

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncItem) return false
        
        if (syncId != other.syncId) return false
        if (contentId != other.contentId) return false
        if (action != other.action) return false
        if (categoryType != other.categoryType) return false
        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        // Built from the same five values that equals compares, so any two items that compare
        // equal also hash equal.
        var result = syncId.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + categoryType.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "SyncItem(syncId=$syncId, contentId=$contentId, action=$action, categoryType=$categoryType, createdAt=$createdAt)"
    }

}
