/*
 * Supplies a kotlinx ObjectSerializer for DefaultDetailsRoot.Config.Detail through the library's
 * internal class, hence the suppressions. Its serial name string must match the @SerialName on
 * Config.Detail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package details

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Serializer of DefaultDetailsRoot.Config.Detail
object DetailSerializerProvider {
    val detailSerializer: () -> KSerializer<DefaultDetailsRoot.Config.Detail> = {
        ObjectSerializer(
            "app.pellavia.mobile.feature.details.component.integration.DefaultDetailsRoot.Config.Detail",
            DefaultDetailsRoot.Config.Detail,
            arrayOf()
        )
    }
}
