/*
 * Emits a fixed flag into the view model's isSyncing flow.
 */
package app.sync

class EmitFlagJob(
    private val viewModel: AccountSyncViewModel,
    private val value: Boolean,
) {
    suspend fun run() {
        viewModel.isSyncing.emit(value)
    }
}
