package update.check

import repository.UpdateRepository

class UpdateChecker(private val updateRepository: UpdateRepository) {
    /**
     * Returns fetchSchema's result as is, with no caching or checks.
     */
    suspend fun checkForUpdate() = updateRepository.fetchSchema()
}
