/*
 * Asks the owner's repository for a session refresh.
 */
package app.auth2

class RefreshLoopAction(private val owner: AuthInterceptor) {
    suspend fun run(): Result<String>? {
        // A null return means there is no repository, not a failed refresh.
        return owner.authServiceHolder.authRepository?.refreshSession()
    }
}
