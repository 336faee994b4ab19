/*
 * Module-internal screen holding an UpdateStoreBinding; its equality and hashCode follow the
 * binding alone.
 */
package app.report4

import app.updates.UpdateStoreBinding

internal data class UpdateScreen(
    val component: UpdateStoreBinding,
) : Screen()
