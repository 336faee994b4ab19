/*
 * Draws what a report is about as one row: an optional cropped poster with rounded corners and a
 * gap, then the title.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.report3.ReportSubject
import coil.compose.AsyncImage

object UtilityUtils {
    /** What a report is about: its poster, when it has one, and its title. */
    @Composable
    fun reportTarget(modifier: Modifier, target: ReportSubject) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // With no image, the poster and its 12 dp gap are both left out, and the title starts
            // at the row's edge.
            if (target.image != null) {
                // 48 by 72 dp is a 2:3 portrait frame; Crop fills it and the clip rounds its
                // corners.
                AsyncImage(
                    model = target.image,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp, 72.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(12.dp))
            }
            Text(target.title, color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h6)
        }
    }
}
