/*
 * Lays out up to five credit rows in a column. Each row has a fixed 120 dp label and its value.
 * Null or empty values are dropped before drawing. A content with only a country shows one row,
 * and one with nothing shows an empty column.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R

/**
 * The credits of a content, one labelled row each; the empty ones are left out.
 */
@Composable
fun DetailRows(
    directors: String?,
    actors: String?,
    producers: String?,
    composers: String?,
    country: String?,
    modifier: Modifier = Modifier,
) {
    // Each label resource is paired with its value, which fixes the row order: directors, actors,
    // producers, composers, country.
    val rows = listOf(
        R.string.detail_directors to directors,
        R.string.detail_actors to actors,
        R.string.detail_producers to producers,
        R.string.detail_composers to composers,
        R.string.detail_country to country,
    )
    Column(modifier) {
        // isNullOrEmpty drops both null and "". A value made only of spaces is kept and shown.
        // orEmpty below only satisfies the nullable type, since nulls are already gone.
        rows.filterNot { it.second.isNullOrEmpty() }.forEach { (label, value) ->
            Row(Modifier.padding(vertical = 4.dp)) {
                Text(stringResource(label), Modifier.width(120.dp), style = MaterialTheme.typography.body2)
                Text(value.orEmpty(), style = MaterialTheme.typography.body2)
            }
        }
    }
}
