package state

import androidx.compose.ui.text.input.TextFieldValue

/** State of a text input: the value being edited. */
data class TextInputUiState(
    val textFieldValue: TextFieldValue = TextFieldValue(),
)
