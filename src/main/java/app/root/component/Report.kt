/*
 * Serializable config entry holding a content's id, title, optional poster and subject type.
 */
package app.root.component

import app.report3.ReferenceKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only poster may be missing when decoding; the other fields are required.
 */
@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Report")
class Report(
    val contentId: String,
    val poster: String? = null,
    val title: String,
    val subjectType: ReferenceKey,
): Config
