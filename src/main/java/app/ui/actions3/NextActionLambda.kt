package app.ui.actions3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Composable lambda that shows the "Next" label
internal val NextActionLambda: @Composable () -> Unit = {
    Text("Next")
}
