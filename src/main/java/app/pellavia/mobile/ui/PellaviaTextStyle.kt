/*
 * Defines shared Compose text styles, all built on one Montserrat font family with bold, medium
 * and regular weights. Each style fixes a size, weight and color. The two description styles share
 * one grey color. Header leaves its color unspecified, so the caller or the surrounding content
 * color decides it.
 */
package app.pellavia.mobile.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.pellavia.mobile.R

object PellaviaTextStyle {

    /**
     * Compose picks the font file that matches each style's FontWeight, and each of the three
     * weights used below has its own file here.
     */
    private val MontserratFontFamily = FontFamily(
        Font(R.font.montserrat_bold, weight = FontWeight.Bold),
        Font(R.font.montserrat_medium, weight = FontWeight.Medium),
        Font(R.font.montserrat_regular, weight = FontWeight.Normal)
    )

    private val textSubtitleColor: Color = Color(0xFF7D8081)

    /**
     * Color.Unspecified lets a Text color argument or the local content color supply the final
     * color.
     */
    val Header = TextStyle(
        color = Color.Unspecified,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = MontserratFontFamily
    )

    /**
     * Holds the same values as TitleNormal but is a separate object, so changing one leaves the
     * other as it is.
     */
    val StateTitle = TextStyle(
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = MontserratFontFamily
    )

    val TitleNormal = TextStyle(
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = MontserratFontFamily
    )

    val CardTitle = TextStyle(
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = MontserratFontFamily
    )

    val NormalText = TextStyle(
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = MontserratFontFamily
    )

    val CardDescription = TextStyle(
        color = textSubtitleColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = MontserratFontFamily
    )

    val SmallTitle = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = MontserratFontFamily
    )

    val SmallDescription = TextStyle(
        color = textSubtitleColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = MontserratFontFamily
    )
}
