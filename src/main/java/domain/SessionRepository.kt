package domain

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session: whether there is one, and the renewal of its access token.
 */
interface SessionRepository {
    suspend fun observeSession(): Flow<Boolean>

    suspend fun refreshSession(): Result<String>
}
