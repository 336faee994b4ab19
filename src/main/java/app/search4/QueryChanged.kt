/*
 * Message setting the query text, with isSubmitted becoming the loading flag.
 */
package app.search4

import androidx.compose.ui.text.input.TextFieldValue

public class QueryChanged(internal val newQuery: TextFieldValue, internal val isSubmitted: Boolean): SearchMessage
