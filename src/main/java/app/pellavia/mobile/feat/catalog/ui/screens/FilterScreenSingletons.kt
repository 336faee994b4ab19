/*
 * Supplies apply-button row content for the filter screen; unlike the category and rating buttons,
 * it shows the msg_filter_apply_filter string.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle

val filterApplyFilterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.msg_filter_apply_filter),
        style = PellaviaTextStyle.TitleNormal,
    )
}
