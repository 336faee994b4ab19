package app.search4

/**
 * Action carrying each list emitted by the search history flow.
 */
internal class ItemsLoaded(val items: List<Any>)
