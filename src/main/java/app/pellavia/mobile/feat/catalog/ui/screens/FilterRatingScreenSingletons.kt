/*
 * Supplies shared apply-button row content for the rating filter; it renders the same string and
 * style as categoryApplyButtonContent.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle

val ratingApplyButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.msg_filter_apply),
        style = PellaviaTextStyle.TitleNormal,
    )
}
