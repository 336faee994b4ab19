package app.ui.actions3

import androidx.compose.runtime.Composer
import app.data.o7_2

// Composable lambda that shows the "Next" label
internal val NextActionLambda: (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Recomposes when inputs changed or skipping is disallowed; otherwise the whole group is
        // skipped.
        o7_2.d(
            "Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
            composer, 6, 0, 65534
        )
    }
}
