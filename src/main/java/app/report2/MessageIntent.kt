package app.report2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Intent carrying edited report text, mapped to ShowMessageEffect.
 */
internal class MessageIntent(val message: TextFieldValue) : DataStoreError()
