/*
 * Builds the polymorphic serializer for the root's dialog slot config, covering the Active and
 * Inactive objects; the suppression and the opt-in let it use the library's internal
 * ObjectSerializer and SealedClassSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
object DialogConfigSerializerProvider : () -> KSerializer<*> {
    /**
     * Returns a new serializer on each call, and each subclass decodes to its single object
     * instance.
     */
    override fun invoke(): KSerializer<*> {
        // Both arrays are paired by index, so Active's serializer must stay first and Inactive's
        // second; the library rejects unequal counts or two subclasses sharing one serial name,
        // and the serial name is the type tag in encoded data.
        return SealedClassSerializer<CatalogRootComponent.DialogConfig>(
            serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig",
            baseClass = CatalogRootComponent.DialogConfig::class,
            subclasses = arrayOf(CatalogRootComponent.DialogConfig.Active::class, CatalogRootComponent.DialogConfig.Inactive::class),
            subclassSerializers = arrayOf(
                ObjectSerializer<CatalogRootComponent.DialogConfig.Active>(
                    serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Active",
                    objectInstance = CatalogRootComponent.DialogConfig.Active,
                    classAnnotations = emptyArray()
                ),
                ObjectSerializer<CatalogRootComponent.DialogConfig.Inactive>(
                    serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.DialogConfig.Inactive",
                    objectInstance = CatalogRootComponent.DialogConfig.Inactive,
                    classAnnotations = emptyArray()
                )
            ),
            classAnnotations = emptyArray()
        )
    }
}
