/*
 * Intent carrying submitted query text, handled by SearchIntentHandler in the store.
 */
package app.search4

import androidx.compose.ui.text.input.TextFieldValue

public class QuerySubmitted(private val query: TextFieldValue):ContentDetail() {
    public fun getQuery(): TextFieldValue {
        return query
    }
}
