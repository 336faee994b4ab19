/*
 * Builds the polymorphic serializer for the root's navigation config, whose only listed subclass
 * is the CatalogMain object; the suppression and the opt-in allow the library's internal
 * ObjectSerializer and SealedClassSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package catalog.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
object CatalogConfigSerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        // Subclasses and serializers are paired by index and must have equal counts; the subclass
        // serial name is written as the type tag, so changing it makes configs encoded earlier
        // fail to decode.
        return SealedClassSerializer<CatalogRootComponent.Config>(
            serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.Config",
            baseClass = CatalogRootComponent.Config::class,
            subclasses = arrayOf(CatalogRootComponent.Config.CatalogMain::class),
            subclassSerializers = arrayOf(
                ObjectSerializer<CatalogRootComponent.Config.CatalogMain>(
                    serialName = "app.pellavia.mobile.feature.catalog.component.integration.CatalogRootComponent.Config.CatalogMain",
                    objectInstance = CatalogRootComponent.Config.CatalogMain,
                    classAnnotations = emptyArray()
                )
            ),
            classAnnotations = emptyArray()
        )
    }
}
