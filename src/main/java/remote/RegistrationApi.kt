package remote

/**
 * Registers this device's push token with the account, so it receives notifications.
 */
interface RegistrationApi {
    suspend fun sendRequest(token: String): Result<Unit>
}
