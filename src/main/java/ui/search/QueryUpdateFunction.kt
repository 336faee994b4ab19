/*
 * Forwards each text field change to the holder's search store, wrapped as a QuerySubmitted event.
 */
package ui.search

import androidx.compose.ui.text.input.TextFieldValue
import app.search2.SearchHolder
import app.search4.QuerySubmitted

internal class QueryUpdateFunction(private val holder: SearchHolder) : Function1<TextFieldValue, Unit> {

    override fun invoke(query: TextFieldValue) {

        holder.searchStore.accept(QuerySubmitted(query))

    }

}
