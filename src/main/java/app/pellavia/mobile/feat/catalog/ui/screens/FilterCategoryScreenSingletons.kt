/*
 * Provides two shared composable lambdas for the category filter: a blank list item and the text
 * content for an apply button's row.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.PellaviaTextStyle

/**
 * Fixed 100 dp tall and draws nothing, so it only adds empty space to the list.
 */
val categorySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(100.dp))
}

val categoryApplyButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.msg_filter_apply),
        style = PellaviaTextStyle.TitleNormal,
    )
}
