/*
 * Builds the serializer for the Active dialog config object; the file-level suppression lets it
 * construct ObjectSerializer, which the serialization library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object ActiveDialogSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        // Each call builds a new serializer, and decoding always yields the one Active object.
        return ObjectSerializer<CatalogRootComponent.DialogConfig.Active>(
            serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Active",
            objectInstance = CatalogRootComponent.DialogConfig.Active,
            classAnnotations = emptyArray()
        )
    }
}
