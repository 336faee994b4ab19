package app.pellavia.mobile.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the app's palette used by its components
val grayColor = Color(0xFF7D8081)
val redColor = Color(0xFFE00043)
val blueColor = Color(0xFF191531)
