/*
 * Two settings rows built from Material text. The switch row's label column takes whatever width
 * the switch leaves, and the plain row shows a label over its current value. Both use 16 dp side
 * padding. Only the switch row draws its own divider, and callers turn it off on a section's final
 * row with isLast.
 */
package app.ui.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A setting that is on or off: its label, an optional description and the switch. */
@Composable
fun SettingsSwitch(
    label: String,
    selected: Boolean,
    onToggle: (Boolean) -> Unit,
    description: String? = null,
    enabled: Boolean = true,
    isLast: Boolean = false,
) {
    // weight(1f) gives the text column all the width the switch does not need, so a long label or
    // description wraps instead of pushing the switch off the row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onBackground)
            if (description != null) {
                Text(description, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.onBackground)
            }
        }
        // onToggle receives the new checked value. The row keeps no state of its own, so the
        // switch only moves once the caller feeds the changed value back through selected.
        Switch(checked = selected, onCheckedChange = onToggle, enabled = enabled)
    }
    // The divider sits outside the Row and carries the same 16 dp inset as the text. Pass isLast
    // on a section's final row to avoid a trailing line.
    if (!isLast) Divider(Modifier.padding(horizontal = 16.dp))
}

/** A setting opened by a click: its label and the current value under it. */
@Composable
fun SettingsItem(label: String, value: String? = null, modifier: Modifier = Modifier) {
    // This row has no click handling of its own; callers pass it in through modifier. That
    // modifier comes before fillMaxWidth and padding, so the whole padded area becomes the touch
    // target.
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(label, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onBackground)
        if (value != null) {
            // The value is drawn in the primary colour, which sets it apart from the label above.
            Text(value, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.primary)
        }
    }
}
