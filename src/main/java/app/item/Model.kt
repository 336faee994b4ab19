/*
 * Pairs one ContentMenuItem with an immutable list of its ItemAction entries.
 */
package app.item

import app.menu.model.ContentMenuItem
import kotlinx.collections.immutable.ImmutableList

data class Model(val item: ContentMenuItem, val actions: ImmutableList<ItemAction>)
