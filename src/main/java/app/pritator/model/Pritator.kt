/*
 * Video variant value whose hash and string forms also include two fixed fields, a null language
 * and a false director's cut flag.
 */
package app.pritator.model

data class Pritator(
    val id: String,
    val name: String,
    val watchCount: Int,
    val isMostViewed: Boolean,
    val allowSubtitles: Boolean
) {
    // The language is always null and the director's cut flag is always false.
    override fun hashCode(): Int {
        // Multiplying by 961 folds in the null language slot, which adds zero.
        var result = (name.hashCode() + id.hashCode() * 31) * 961 + watchCount
        result = result * 31 + isMostViewed.hashCode()
        result = result * 31 + false.hashCode()
        return result * 31 + allowSubtitles.hashCode()
    }

    override fun toString(): String =
        "Pritator(id=$id, name=$name, language=null, watchCount=$watchCount, isMostViewed=$isMostViewed, " +
            "isDirectorsCut=false, allowSubtitles=$allowSubtitles)"
}
