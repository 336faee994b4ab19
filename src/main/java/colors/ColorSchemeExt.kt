package colors

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Main text colour. */
val ColorScheme.textPrimary: Color
    get() = onSurface

/** Secondary (description) text colour, the palette's grey. */
val ColorScheme.textSecondary: Color
    get() = Color(0xFF7D8081)
