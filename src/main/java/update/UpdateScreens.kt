/*
 * Renders the update check screen with Jetpack Compose. The stateful showNewVersion overload
 * collects the update store's state and starts the store once. It then passes the latest state
 * into showUpdateScreen, which picks the update-available view or the up-to-date view from
 * state.updateMeta. User actions go back out as PlaylistActions through onAction. Changelog taps
 * stay local: the chosen UpdateMeta is stored and a ModalSheet opens to show its changelog text,
 * while both content views only receive data and callbacks.
 */
package update

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R
import app.pellavia.mobile.ui.modalsheet.ModalSheet

import appbar.MovilyAppBar

import buttons.MovilyButton

import app.imaging2.State
import app.updates.UpdateStoreBinding

import com.arkivanov.mvikotlin.extensions.coroutines.states

import common.MovilyTextButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

import update2.UpdateMeta

import theme.textColor

internal const val defaultFlags = 0

private val overlayColor = Color(0x7F000103)

/**
 * Stateless root of the screen. Back navigation is reported as PlaylistActions.Close. When
 * state.updateMeta is null, the app bar body stays empty, and only the bar and the version line
 * below it are drawn.
 */
@Suppress("LongMethod")
@Composable
internal fun showUpdateScreen(
    state: State,
    onAction: (action: PlaylistActions) -> Unit,
    onChangelogClick: (meta: UpdateMeta) -> Unit
) {
    Column(
        modifier = Modifier.statusBarsPadding()
    ) {
        // fillMaxSize combined with weight(1f) gives the app bar all the height the column has
        // left after measuring the unweighted version text, which keeps that text at the bottom.
        MovilyAppBar(
            title = stringResource(R.string.appbar_title_check_update),
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            onBackClick = { onAction(PlaylistActions.Close) }
        ) {
            // isUpdateAvailable picks the view. isAlreadyDownloaded is passed as the inverse of
            // state.isDownloadUpdate, so isDownloadUpdate true turns the update button off and
            // false turns it on.
            state.updateMeta?.let { meta ->
                if (meta.isUpdateAvailable) {
                    showNewVersion(
                        meta = meta,
                        isAlreadyDownloaded = !state.isDownloadUpdate,
                        onUpdateClicked = { onAction(PlaylistActions.Update) },
                        onChangelogClick = onChangelogClick
                    )
                } else {
                    showLatestVersion(
                        meta = meta,
                        onChangelogClick = onChangelogClick
                    )
                }
            }
        }
        // Fixed literal that does not change with updateMeta. It is not weighted, so the column
        // measures it first and it keeps its full height beneath the app bar.
        Text(
            text = "Версия 1.6.2 (62)",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * This overload wires an UpdateStoreBinding to the stateless screen. The other showNewVersion
 * overload takes UpdateMeta and renders the update-available view.
 */
@Composable
internal fun showNewVersion(
    component: UpdateStoreBinding
) {
    // Sheet visibility and the meta it shows are held with remember. They survive recomposition
    // but start over when this composable leaves the composition.
    val isOpenDrawer = remember { mutableStateOf(false) }
    // collectAsState starts from the store's current state, so the first frame already has real
    // state instead of waiting for the flow's first emission. flowOn moves the upstream work onto
    // Dispatchers.Main.
    val state = component.updateStore.states
        .flowOn(Dispatchers.Main)
        .collectAsState(initial = component.updateStore.state)
    val changelogMeta = remember { mutableStateOf<UpdateMeta?>(null) }
    // Keyed on Unit, so init runs once when the composable enters the composition and not on each
    // recomposition. A different component passed in later would not be initialised by this
    // effect.
    LaunchedEffect(Unit) {
        component.updateStore.init()
    }

    // Changelog taps store the meta and then open the sheet within the same click handler, so the
    // recomposition that shows the sheet already sees that meta.
    showUpdateScreen(
        state = state.value,
        onAction = component::onAction,
        onChangelogClick = { meta ->
            changelogMeta.value = meta
            isOpenDrawer.value = true
        }
    )

    // onOpenChange writes back into isOpenDrawer, so the flag follows any open or close the sheet
    // reports itself. System bar insets keep the sheet content clear of the status and navigation
    // bars.
    ModalSheet(
        open = isOpenDrawer.value,
        onOpenChange = { isOpenDrawer.value = it },
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        isPartiallyExpanded = true,
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        // changelogMeta stays set after the sheet closes and is only replaced by the next
        // changelog tap. While it is null the sheet has no content.
        changelogMeta.value?.let { meta ->
            Text(text = meta.changelog)
        }
    }
}

/**
 * Update-available view. The outer column scrolls and reserves 80 dp at the bottom, and the inner
 * column centres its content. The changelog button hands back the same meta it was given, so the
 * caller decides how to show it.
 */
@Suppress(
    "LongParameterList",
    "LongMethod"
)
@Composable
internal fun showNewVersion(
    meta: UpdateMeta,
    isAlreadyDownloaded: Boolean,
    onUpdateClicked: () -> Unit,
    onChangelogClick: (meta: UpdateMeta) -> Unit
) {
    // The context is read here because LocalContext can only be read during composition. The
    // onClick lambda below runs outside composition and uses this captured value.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 80.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_mobile),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.update_state_new_version_installed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.update_state_new_version_installed_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Both buttons carry weight(1f), so they split the row's width equally whatever their
            // label lengths.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The in-app update action is disabled while a download is under way; the site
                // button stays active.
                MovilyButton(
                    text = stringResource(R.string.btn_update),
                    onClick = { onUpdateClicked() },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp, vertical = 16.dp),
                    isEnabled = isAlreadyDownloaded
                )

                // Always enabled. It hands meta.url to whatever activity handles
                // ACTION_VIEW for that URI. Uri.parse does no validation, so a malformed URL fails
                // only when the intent is resolved.
                MovilyTextButton(
                    text = stringResource(R.string.btn_update_from_site),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(meta.url)))
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp, vertical = 16.dp)
                )
            }

            // Same changelog button as in showLatestVersion. Each passes on the meta it received,
            // so the sheet shows the changelog of the version on screen.
            MovilyTextButton(
                text = stringResource(R.string.update_changelog),
                onClick = { onChangelogClick(meta) },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Up-to-date view. It uses the same layout as showNewVersion, but without the buttons row, so it
 * needs no download flag or update callback.
 */
@Suppress("LongMethod")
@Composable
internal fun showLatestVersion(
    meta: UpdateMeta,
    onChangelogClick: (meta: UpdateMeta) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 80.dp)
    ) {
        // The 120 dp bottom padding is applied after weight, which shrinks the area the content is
        // centred in. Example: with 600 dp available, content centres in the top 480 dp, so its
        // midpoint sits 60 dp higher than without the padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 120.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mobile),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.update_state_last_version_installed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.update_state_last_version_installed_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // This is the only action on the up-to-date view. It reports the current meta, so the
            // changelog sheet can still open when no update is offered.
            MovilyTextButton(
                text = stringResource(R.string.update_changelog),
                onClick = { onChangelogClick(meta) },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
