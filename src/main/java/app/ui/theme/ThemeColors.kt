package app.ui.theme

import androidx.compose.ui.graphics.Color
import d1.j_2
import app.data.f0_2
import app.data.h0_2

/**
 * Both schemes take the same six colours and three j_2.p() values; they differ only in the h0_2
 * builder called and the extra 3136 passed to the light one.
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

    val darkScheme: f0_2 = h0_2.c(
        Color(0xFF0A0813),
        Color(0xFF191531),
        Color(0xFFE00043),
        Color(0xFF2D2D2D),
        Color(0xFF161616),
        Color(0xFF202020),
        j_2.p(),
        j_2.p(),
        j_2.p()
    )

    /* ───── Light Scheme ───── */

    val lightScheme: f0_2 = h0_2.d(
        Color(0xFF0A0813),
        Color(0xFF191531),
        Color(0xFFE00043),
        Color(0xFF2D2D2D),
        Color(0xFF161616),
        Color(0xFF202020),
        j_2.p(),
        j_2.p(),
        j_2.p(),
        3136
    )
}

/* ───────────────── Semantic helpers ───────────────── */

val f0_2.secondaryColor: Color
    get() = Color(0xFF707070)

/**
 * Like secondaryColor, these getters never read the receiver, so every scheme gets the same value.
 */
val f0_2.surfaceVariantColor: Color
    get() = j_2.p()

/**
 * Alpha 0x40 is 64 of 255, about 25% opacity over the same base colour both schemes start with.
 */
val f0_2.onSurfaceColor: Color
    get() = Color(0x400A0813)

val f0_2.scrimColor: Color
    get() = Color(0xFF909090)
