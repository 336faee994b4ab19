/*
 * Triggers user-data synchronization through the owner's holder.
 */
package app.auth2

class RefreshLoopJob(private val owner: AuthInterceptor) {
    suspend fun run() {
        // Does nothing when the holder has no sync object.
        owner.authServiceHolder.syncUserData?.syncUserData()
    }
}
