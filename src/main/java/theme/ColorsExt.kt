package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Text on a badge drawn in the secondary colour. */
val Colors.onBadge: Color
    get() = onSecondary

/** Muted text of an input's character counter. */
val Colors.counterText: Color
    get() = onSurface.copy(alpha = 0.6f)

/** Text on the screen's background. */
val androidx.compose.material3.ColorScheme.textColor: Color
    get() = onBackground
