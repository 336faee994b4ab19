/*
 * Maps four content categories to the string codes "1" through "4".
 */
package app.pellavia.mobile.shared.references

enum class ContentType(val type: String) {
    FILMS("1"),
    SERIES("2"),
    CARTOONS("3"),
    ANIMATION("4")
}
