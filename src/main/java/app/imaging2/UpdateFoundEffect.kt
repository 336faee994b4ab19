package app.imaging2

import update2.UpdateMeta

/**
 * Effect when update is found
 */
internal class UpdateFoundEffect(val updateMeta: UpdateMeta)
