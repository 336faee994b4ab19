package app.imaging2

import update2.UpdateMeta

/**
 * Update state
 */
internal data class State(
    val isLoading:Boolean = true,
    val updateMeta: UpdateMeta? = null,
    val isError:Boolean = false,
    val isDownloadUpdate:Boolean = false
)
