/*
 * Exposes a lazy list's items to the lazy layout. Counts and content types come from the list
 * scope, keys and indices come from the nearest-range key map, and composing a single item goes
 * through renderItem.
 */
package lazylist

import com.bumptech.glide.d_2
import foundation.ItemContentLambda
import lazylayout.ItemProvider
import lazylayout.KeyIndexLookup
import lazylayout.NearestRangeKeyIndexMap
import pinnable.PinnableItems
import runtime.Composer
import runtime.ComposerImpl

class LazyItemProvider(
	val state: ListState,
	val itemsHolder: LazyListScope,
	val intervals: ItemScope,
	keyIndexMap: NearestRangeKeyIndexMap,
) : ItemProvider {
	val itemsProvider: KeyIndexLookup = keyIndexMap

	override fun getKey(index: Int): Any {
		// Falls back to the scope's default key whenever the map returns null for the index.
		return keyIndexMap().getKey(index) ?: itemsHolder.getDefaultKey(index) }

	override fun getIndex(key: Any) = keyIndexMap().getIndex(key)

	override fun getItemCount() = itemsHolder.getItemCount()

	override fun getContentType(index: Int) = itemsHolder.getContentType(index)

	override fun renderItem(index: Int, key: Any, compose: Composer, changed: Int) {
		val composerImpl = compose as ComposerImpl
		composerImpl.startRestartGroup(-462424778)
		// Wraps the item in a pinnable item keyed by key and index, using the state's pinned
		// items. The flags shift changed left by three and mask with 0x70, so changed 2 gives 16,
		// and ORing 0xe08 yields 0xe18.
		PinnableItems.pinnableItem(
			key,
			index,
			state.pinnedItems(),
			d_2.M(
				composerImpl,
				-824725566,
				ItemContentLambda(this, index, 1)
			),
			composerImpl,
			changed shl 3 and 0x70 or 0xe08
		)
		// Registers the restart lambda so the item can recompose on its own.
		composerImpl.endRestartGroup()?.updateScope(ItemRestartLambda(this, index, key, changed, 0))
	}

	/**
	 * Equality and hashCode depend only on itemsHolder, so providers with different state or key
	 * maps still compare equal when their scopes are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LazyItemProvider) {
			return false
		}
		return itemsHolder == other.itemsHolder
	}

	override fun hashCode(): Int = itemsHolder.hashCode()

	fun keyIndexMap(): KeyIndexLookup = itemsProvider
}
