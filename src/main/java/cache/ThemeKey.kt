package cache

import android.content.res.Resources

/**
 * Key made of a resource id and a theme.
 * @param resourceId the resource id
 * @param theme the theme paired with the resource id
 */
class ThemeKey(
        val resourceId: Int,
        val theme: Resources.Theme
) {
    /**
     * Equality of theme comes from Resources.Theme's own equals, so two distinct Theme objects
     * form distinct keys unless it says otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    /**
     * Built from the same two fields as equals, keeping the hash consistent with it.
     */
    override fun hashCode(): Int {
        var res = theme.hashCode()
        res = 31 * res + resourceId
        return res
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
}
