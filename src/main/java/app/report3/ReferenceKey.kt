package app.report3

import kotlinx.serialization.Serializable

/**
 * Kind of a reportable subject; value is the subject type the complaint API uses.
 */
@Serializable
enum class ReferenceKey(val value: String) {
    Content("content"),
    App("app"),
}
