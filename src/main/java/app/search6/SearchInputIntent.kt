/*
 * Action holding raw search text, forwarded unchanged as a SearchEffect message.
 */
package app.search6

class SearchInputIntent(val value: String) : FilterAction()
