/*
 * Builds a serializer for the LibrarySerializer object each time it is invoked, and shares one
 * factory through the companion instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.root.component

import kotlinx.serialization.internal.ObjectSerializer

class LibrarySerializerFactory : Function0<Any> {
    /**
     * ObjectSerializer is internal to the library, which is why the file suppresses visibility
     * checks.
     */
    override fun invoke(): Any = ObjectSerializer<LibrarySerializer>("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Library", LibrarySerializer, arrayOf<Annotation>())

    public companion object {
        public val instance: LibrarySerializerFactory = LibrarySerializerFactory()
    }
}
