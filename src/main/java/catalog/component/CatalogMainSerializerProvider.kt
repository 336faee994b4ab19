/*
 * Builds a stand-alone serializer for the CatalogMain config object, with the same serial name as
 * its entry in the sealed config serializer; the suppression allows the internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object CatalogMainSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer<CatalogRootComponent.Config.CatalogMain>(
            serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.Config.CatalogMain",
            objectInstance = CatalogRootComponent.Config.CatalogMain,
            classAnnotations = emptyArray()
        )
    }
}
