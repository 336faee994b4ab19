/*
 * Message carrying search text; CHANGE_SEARCH builds it from SearchInputIntent's value.
 */
package app.search6

class SearchEffect(val search: String) : FilterIntent()
