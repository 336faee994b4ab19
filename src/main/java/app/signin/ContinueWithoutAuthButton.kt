/*
 * Draws the padded label for continuing without signing in, as text placed inside a row.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.ui.theme.onSurfaceColor

internal object ContinueWithoutAuthButton {

    /**
     * As a RowScope extension it can only be called inside a Row; its color comes from the
     * Material 2 theme, while its style comes from Material 3 typography.
     */
    @Composable
    fun RowScope.Content() = Text(
        modifier = Modifier.padding(
            vertical = 8.dp,
            horizontal = 16.dp
        ),
        text = stringResource(R.string.msg_auth_continue_without),
        color = MaterialTheme.colors.onSurfaceColor,
        style = androidx.compose.material3.MaterialTheme.typography.labelLarge
    )
}
