package app.application

/**
 * App-wide data loaded once when the application store starts.
 */
interface ApplicationRepository {
    suspend fun loadCrossrefMessages()
}
