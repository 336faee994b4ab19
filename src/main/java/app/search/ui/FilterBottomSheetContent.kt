/*
 * Builds a composable lambda without composing it. The lambda draws a single-line search TextField
 * whose text is held by the caller. Every edit and the clear button go out through onValueChange,
 * so the shown text only changes once the caller passes a new value back. The focus requester is
 * chained ahead of the caller's modifier, and the underline indicators are transparent in every
 * state. The placeholder and icons come from SearchTitleBarContent and IconContent. The search-key
 * handler is remembered per keyboard controller, so it is rebuilt only when that controller
 * changes.
 */
package app.search.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Search text field content.
 *
 * Main responsibilities:
 * - render a single-line search field bound to [value] and [onValueChange].
 * - attach [focusRequester] to the field.
 * - hide the keyboard on the search IME action.
 */
fun FilterBottomSheetContent(
    focusRequester: FocusRequester,
    modifier: Modifier,
    keyboardController: SoftwareKeyboardController?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
): @Composable () -> Unit = {
    val fieldModifier = Modifier.focusRequester(focusRequester).then(modifier)
    val colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.colors.onBackground,
        backgroundColor = MaterialTheme.colors.surface,
        cursorColor = MaterialTheme.colors.secondary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Search
    )
    val onSearch: KeyboardActionScope.() -> Unit = remember(keyboardController) {
        { keyboardController?.hide() }
    }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        placeholder = SearchTitleBarContent,
        leadingIcon = IconContent.SEARCH_ICON,
        trailingIcon = {
            // Clears the query while it is not empty.
            if (value.text.isNotEmpty()) {
                // Passing an empty TextFieldValue resets both the text and the selection, but the
                // caller must store it. Once the stored text is empty, the button is gone on the
                // next composition.
                IconButton(onClick = { onValueChange(TextFieldValue()) }) {
                    // CLOSE_ICON_LARGE draws the close drawable at 16 dp, tinted white, with no
                    // content description.
                    IconContent.CLOSE_ICON_LARGE()
                }
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onSearch = onSearch),
        singleLine = true,
        colors = colors
    )
}
