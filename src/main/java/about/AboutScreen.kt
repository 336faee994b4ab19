/*
 * Renders a scrollable about page: a centred mascot image, a heading, then a column of full-width
 * icon buttons. Five buttons pass one of the constructor URLs to ContextUtils.openUrl with the
 * stored context, and the last button calls onReportClick instead. The class keeps no state of its
 * own, and Content must be called from composition. Each icon reaches IconTextButton as a
 * composable lambda from AboutIcons.
 */
package about

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import buttons.IconTextButton
import typography.ButtonText
import utils.ContextUtils

/**
 * The constructor values are read only inside the click lambdas and are immutable, so a different
 * URL needs a new instance. The strings are handed on unchanged, with no checks here.
 */
class AboutScreen(
    private val onReportClick: () -> Unit,
    private val context: Context,
    private val donateUrl: String,
    private val siteUrl: String,
    private val telegramUrl: String,
    private val vkUrl: String,
    private val pdaUrl: String
) {

    @Composable
    fun Content() {
        // verticalScroll with a remembered state lets the column grow past the screen height and
        // keeps the scroll position across recompositions.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // Modifier order matters here: the 16dp padding wraps the fixed 200dp size, so the
            // image takes 232dp each way (200 + 2 × 16). align then centres that box in the
            // column.
            Image(
                painter = painterResource(id = R.drawable.ic_movlik),
                contentDescription = "Pellavia mascot",
                modifier =
                        Modifier.padding(horizontal = 16.dp, vertical = 16.dp).wrapContentSize().size(200.dp)
                        .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(8.dp))
            ButtonText(stringResource(R.string.contacts))
            Spacer(modifier = Modifier.height(8.dp))

            // Each click lambda captures context and its own URL. The next four buttons repeat
            // this pattern and use the same modifier: full width with 4dp vertical padding, so
            // neighbouring buttons sit 8dp apart.
            IconTextButton(
                text = stringResource(R.string.other_title_donate),
                onClick = { ContextUtils.openUrl(context, donateUrl) },
                icon = AboutIcons.coin,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            IconTextButton(
                text = stringResource(R.string.other_title_our_site),
                onClick = { ContextUtils.openUrl(context, siteUrl) },
                icon = AboutIcons.site,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            IconTextButton(
                text = stringResource(R.string.other_title_telegram),
                onClick = { ContextUtils.openUrl(context, telegramUrl) },
                icon = AboutIcons.telegram,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            IconTextButton(
                text = stringResource(R.string.other_title_vk),
                onClick = { ContextUtils.openUrl(context, vkUrl) },
                icon = AboutIcons.vk,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            IconTextButton(
                text = stringResource(R.string.other_title_4pda),
                onClick = { ContextUtils.openUrl(context, pdaUrl) },
                icon = AboutIcons.fourPda,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            // Unlike the buttons above, this one opens no URL; it leaves the action to the caller
            // through onReportClick.
            IconTextButton(
                text = stringResource(R.string.msg_report_about_problem),
                onClick = { onReportClick() },
                icon = AboutIcons.shieldError,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            )

            // Leaves 24dp below the last button when the page is scrolled to the end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}
