package app.search4

/**
 * What the search store accepts: a query, a category, and a click on a found or remembered title.
 */
sealed class ContentDetail
