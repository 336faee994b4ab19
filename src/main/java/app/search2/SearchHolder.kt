/*
 * Pairs the search store with the callback that receives search content outputs.
 */
package app.search2

import app.search4.SearchStoreWrapper

class SearchHolder(
    val searchStore: SearchStoreWrapper,
    val output: (SearchContentItemOutput) -> Unit
)
