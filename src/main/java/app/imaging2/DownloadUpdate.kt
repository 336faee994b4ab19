package app.imaging2

import update2.UpdateMeta

/**
 * Intent to download the found update
 */
internal class DownloadUpdate(val updateMeta: UpdateMeta)
