// Stand-in for androidx.mediarouter.media.MediaRouteSelector (androidx.mediarouter, not served by
// the registry): which media routes to look for, by their control categories.
package androidx.mediarouter.media

import android.os.Bundle

class MediaRouteSelector private constructor(val controlCategories: List<String>) {

    fun asBundle(): Bundle = Bundle().apply {
        putStringArrayList(KEY_CONTROL_CATEGORIES, ArrayList(controlCategories))
    }

    class Builder {
        private val controlCategories = LinkedHashSet<String>()

        fun addControlCategory(category: String): Builder = apply { controlCategories.add(category) }

        fun build(): MediaRouteSelector = MediaRouteSelector(controlCategories.toList())
    }

    companion object {
        private const val KEY_CONTROL_CATEGORIES = "controlCategories"

        /** Selects no route. */
        @JvmField
        val EMPTY = MediaRouteSelector(emptyList())

        /** The selector that [asBundle] wrote to [bundle]; [EMPTY] for no bundle. */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): MediaRouteSelector =
            bundle?.getStringArrayList(KEY_CONTROL_CATEGORIES)?.let { MediaRouteSelector(it.toList()) }
                ?: EMPTY
    }
}
