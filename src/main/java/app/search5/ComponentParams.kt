package app.search5

/**
 * What a content list shows, under the list's [name]: the titles of a filter, or the ones like a
 * given title.
 */
sealed class ComponentParams {
    abstract val name: String
}
