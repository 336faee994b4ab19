/*
 * Draws a generic single-choice list: a title, then one radio row for each item and label pair.
 * The list does not hold the choice itself. The caller passes the selected value and gets clicks
 * through onSelect, so a radio button changes only when the caller recomposes the list with a new
 * selected value.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ChoiceSheet {
    /**
     * A sheet's titled list of choices, each item shown with its label; the selected one is
     * marked, and a click on any row hands its item to onSelect.
     */
    @Composable
    fun <T> SingleChoiceList(
        title: String,
        items: List<Pair<T, String>>,
        selected: T?,
        onSelect: (T) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(
                title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.h6,
            )
            // Each row is marked by comparing the item with selected using ==, so T's equals
            // decides the match; when items repeat, every equal row is marked, and a null selected
            // marks no row unless one item is itself null.
            items.forEach { (item, label) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row and the radio button both call onSelect with the same item, and a
                    // click on the row that is already selected still reports it.
                    RadioButton(
                        selected = item == selected,
                        onClick = { onSelect(item) },
                        colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.secondary),
                    )
                    Text(label, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
