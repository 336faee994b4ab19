package app.report2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Message the reducer applies by replacing the state's message field.
 */
internal class ShowMessageEffect(val message: TextFieldValue) : ReportEffect
