package app.pellavia.mobile.engine.model

import kq.b_2

/**
 * masterManifest and files are both nullable, so a variant may carry either, both or neither.
 */
data class StreamVariant(
    @b_2("type") val type: String,
    @b_2("masterManifest") val masterManifest: String?,
    @b_2("files") val files: List<StreamFile>?,
)
