/*
 * Connects the report view model to a Material 3 top bar. The bar's title slot reuses the shared
 * ReportLambda.TITLE lambda, and the scroll behavior passed in lets the bar react when the report
 * content scrolls.
 */
package app.report5

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.pellavia.mobile.R
import app.report.api.ReportViewModel

/** The report screen's bar: the title, and the back arrow that closes the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CastTopBar(scrollBehavior: TopAppBarScrollBehavior, component: ReportViewModel) {
    // The colours come from the Material theme's background and onBackground, so the bar matches
    // the screen behind it.
    TopAppBar(
        title = ReportLambda.TITLE,
        navigationIcon = {
            IconButton(onClick = component::onClose) {
                // The arrow has no description of its own because the button around it holds the
                // action.
                Icon(painterResource(R.drawable.ic_fluent_arrow), contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colors.background,
            navigationIconContentColor = MaterialTheme.colors.onBackground,
        ),
        scrollBehavior = scrollBehavior,
    )
}
