/*
 * Lays out a full-width column: the title in the onBackground colour, the value below it in
 * secondaryColor when one is given, then a divider. There are 12 dp above the title and 12 dp
 * above the divider.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.secondaryColor

/** A titled row with its current value under the title, and a divider below. */
@Composable
fun settingsRowDivided(title: String, value: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            title,
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1,
        )
        // A null value drops the second line, so the row is just the title and the divider; an
        // empty string still adds an empty Text.
        if (value != null) {
            Text(value, color = MaterialTheme.colors.secondaryColor, style = MaterialTheme.typography.body2)
        }
        Divider(Modifier.padding(top = 12.dp))
    }
}
