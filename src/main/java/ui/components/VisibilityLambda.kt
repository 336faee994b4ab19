/*
 * Provides content lambdas for AnimatedVisibility: a chip label with an optional count badge, and
 * a character counter for a text input. Each function returns a lambda with an
 * AnimatedVisibilityScope receiver. Callers pass it as the content argument, so the visibility
 * animation wraps the whole row or text.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import state.TextInputUiState
import theme.counterText
import theme.onBadge
import androidx.compose.material3.Text as Material3Text

fun chipLabel(count: Int, text: @Composable () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row {
        Spacer(modifier = Modifier.width(12.dp))
        text()
        // When the count is zero or negative, the badge and both of its spacers are left out, so
        // the row ends right after the text.
        if (count > 0) {
            Spacer(modifier = Modifier.width(20.dp))
            // The color is read here during composition because MaterialTheme cannot be read
            // inside the drawBehind block, which runs in the draw phase.
            val badgeColor = MaterialTheme.colors.secondary
            // The circle is drawn behind the number's own bounds, so its size follows the text.
            // For example, 12 gets a slightly wider circle than 3.
            Text(
                text = count.toString(),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .align(Alignment.CenterVertically)
                    .drawBehind { drawCircle(color = badgeColor) },
                color = MaterialTheme.colors.onBadge,
                style = MaterialTheme.typography.caption.copy(fontSize = 10.sp, fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

fun characterCounter(state: State<TextInputUiState>): @Composable AnimatedVisibilityScope.() -> Unit = {
    Material3Text(
        text = "${state.value.textFieldValue.text.length} / 300",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        color = MaterialTheme.colors.counterText,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.body2,
    )
}
