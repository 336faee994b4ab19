package app.imaging2

import update2.UpdateMeta

/**
 * Action when update is found
 */
internal class UpdateFoundAction(val updateMeta: UpdateMeta): UpdateAction
