package app.search2

/**
 * What the search screen hands to its host.
 */
interface SearchContentItemOutput
