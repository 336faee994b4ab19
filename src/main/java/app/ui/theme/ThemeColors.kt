package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Both schemes take the same six colours and white for the three "on" colours; they differ only in
 * the builder called, and the light one keeps the default error colours.
 */
object ThemeColors {

    val accentColor: Color = Color(0xFF7D8081)

    // Palette colours that neither scheme uses
    init {
        Color(0xFF0A0813)
        Color(0xFFEB2E4A)
        Color(0xFF2A2A2A)
        Color(0xFF909090)
    }

    /* ───── Dark Scheme ───── */

    val darkScheme: Colors = darkColors(
        Color(0xFF0A0813),
        Color(0xFF191531),
        Color(0xFFE00043),
        Color(0xFF2D2D2D),
        Color(0xFF161616),
        Color(0xFF202020),
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color.White,
    )

    /* ───── Light Scheme ───── */

    val lightScheme: Colors = lightColors(
        Color(0xFF0A0813),
        Color(0xFF191531),
        Color(0xFFE00043),
        Color(0xFF2D2D2D),
        Color(0xFF161616),
        Color(0xFF202020),
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color.White,
    )
}

/* ───────────────── Semantic helpers ───────────────── */

val Colors.secondaryColor: Color
    get() = Color(0xFF707070)

/**
 * Like secondaryColor, these getters never read the receiver, so every scheme gets the same value.
 */
val Colors.surfaceVariantColor: Color
    get() = Color.White

/**
 * Alpha 0x40 is 64 of 255, about 25% opacity over the same base colour both schemes start with.
 */
val Colors.onSurfaceColor: Color
    get() = Color(0x400A0813)

val Colors.scrimColor: Color
    get() = Color(0xFF909090)
