@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object InactiveDialogSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        // serialName is the stored identity of this object; renaming it breaks decoding data
        // written under the old name.
        return ObjectSerializer<CatalogRootComponent.DialogConfig.Inactive>(
            serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Inactive",
            objectInstance = CatalogRootComponent.DialogConfig.Inactive,
            classAnnotations = emptyArray()
        )
    }
}
