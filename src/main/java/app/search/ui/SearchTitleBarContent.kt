package app.search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core3.AppDependencies
import app.pellavia.mobile.R
import app.ui.theme.ThemeColors
import app.pellavia.util.AppUtils

/**
 * Search title text.
 *
 * Main responsibilities:
 * - render the search title string.
 * - apply the app text style and secondary color.
 */
val SearchTitleBarContent: @Composable () -> Unit = {
    Text(
        text = AppDependencies.stringResource(R.string.msg_search_title),
        modifier = Modifier,
        style = AppUtils.getAppTypography().textStyle(),
        color = ThemeColors.secondaryColor(AppUtils.getAppColors())
    )
}
