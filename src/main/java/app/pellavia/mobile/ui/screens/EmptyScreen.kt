package app.pellavia.mobile.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.ui.PellaviaTextStyle

/**
 * A list's empty state: a title and a subtitle in the middle of the screen.
 */
@Composable
fun EmptyScreen(title: String, subtitle: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = PellaviaTextStyle.StateTitle, textAlign = TextAlign.Center)
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = subtitle,
            style = PellaviaTextStyle.CardDescription,
            textAlign = TextAlign.Center,
        )
    }
}
