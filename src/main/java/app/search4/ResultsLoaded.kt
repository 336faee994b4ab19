package app.search4

/**
 * Built by CategoriesLoader, so searchCategories always starts with CategoryUnknown.
 */
internal class ResultsLoaded(
    val results: List<Any>,
    val searchCategories: List<Any>
) : SearchMessage
