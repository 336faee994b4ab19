package about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.navigation.ReportScreenCallbacks
import app.pellavia.mobile.R
import widgets.CollapsingHeader

/** The about screen of the account stack: back closes it, the report entry reports a problem. */
@Composable
fun AboutUsContent(component: ReportScreenCallbacks) {
    val context = LocalContext.current
    // Keyed on component and context, so a new AboutScreen is built only when one of them changes,
    // not on every recomposition.
    val screen = remember(component, context) {
        AboutScreen(
            component.onReportClicked,
            context,
            "https://" + context.getString(R.string.other_subtitle_donate_page),
            "https://" + context.getString(R.string.other_subtitle_our_site),
            "https://" + context.getString(R.string.other_subtitle_subscribe_our_tg),
            "https://" + context.getString(R.string.other_subtitle_subscribe_our_vk),
            "https://" + context.getString(R.string.other_subtitle_subscribe_our_4pda),
        )
    }
    CollapsingHeader(stringResource(R.string.appbar_title_about_us), onValueChange = component.onBackClicked) {
        screen.Content()
    }
}
