/*
 * Declares a suspending lookup that returns the Pritator list for an item id.
 */
package app.pellavia.mobile.domain.references.pritator

import app.pritator.model.Pritator

interface PritatorRepository {
    suspend fun getDubbersById(itemId: String): List<Pritator>

}
