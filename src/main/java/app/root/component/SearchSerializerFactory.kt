/*
 * Builds, on each invoke, an object serializer for BackCallback under the Config.Search serial
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.root.component

import kotlinx.serialization.internal.ObjectSerializer

class SearchSerializerFactory : Function0<Any> {
    /**
     * No fields are encoded, so decoding returns the BackCallback object itself.
     */
    override fun invoke(): Any = ObjectSerializer<BackCallback>("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Search", BackCallback, arrayOf<Annotation>())

    public companion object {
        public val instance: SearchSerializerFactory = SearchSerializerFactory()
    }
}
