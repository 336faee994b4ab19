/*
 * Filter choices, each paired with a fixed lowercase string kept in filterType.
 */
package app.pellavia.mobile.shared.references

enum class FilterStateType(val filterType: String) {
    LAST("last"),
    POPULAR("popular"),
    SOON("soon"),
    WATCHING("watching")
}
