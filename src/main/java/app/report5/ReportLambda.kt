/*
 * Three fixed composable pieces of the report screen, chosen by index: a two-line semibold title,
 * the hint for the empty message field, and an empty body. Each companion lambda builds a new
 * ReportLambda and invokes it, so callers can pass TITLE, MESSAGE_HINT or EMPTY wherever a
 * composable slot is expected. ReportScreenContent uses MESSAGE_HINT as its text field's
 * placeholder.
 */
package app.report5

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.pellavia.mobile.R
import app.ui.theme.secondaryColor

/**
 * One class serves three composable bodies, and index picks which. Indexes 0 to 2 have shared
 * composable lambdas.
 */
class ReportLambda(
    // Selects which composable content this lambda renders.
    val index: Int,
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // From the h6 style only the font family is taken; size and the rest come from
                // Text's own defaults.
                val title = stringResource(R.string.msg_report)
                val fontFamily = MaterialTheme.typography.h6.fontFamily
                Text(
                    title,
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            1 -> {
                val hint = stringResource(R.string.msg_report_message_hint)
                val textStyle = MaterialTheme.typography.body1
                val hintColor = MaterialTheme.colors.secondaryColor
                // Modifier is passed by position so that the third argument is the colour.
                Text(hint, Modifier, hintColor, style = textStyle)
            }
            // Index 2 never emits content, so it renders nothing.
            else -> {}
        }
    }

    companion object {
        /**
         * The index is the only state, so each lambda always draws the same body.
         */
        val TITLE: @Composable () -> Unit = { ReportLambda(0)() }
        val MESSAGE_HINT: @Composable () -> Unit = { ReportLambda(1)() }
        val EMPTY: @Composable () -> Unit = { ReportLambda(2)() }
    }
}
