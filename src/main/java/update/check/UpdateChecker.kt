/*
 * Forwards update checks to the schema source and returns fetchSchema's result.
 */
package update.check

import domain.SchemaSource

class UpdateChecker(private val updateRepository: SchemaSource) {
    suspend fun checkForUpdate() = updateRepository.fetchSchema()
}
