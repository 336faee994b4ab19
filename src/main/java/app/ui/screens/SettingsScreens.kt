/*
 * Compose screens for the settings stack. SettingRootScreen renders the root component's child
 * stack with a slide animation, and SettingsScreen lists the sections. Each section screen reads a
 * model from its store or holder and sends changes back through it. Every section casts the
 * emitted model to the concrete type it needs, so each source must emit that type. The player, UI
 * and network sections share OptionsSheet. That is a modal bottom sheet of radio rows whose state
 * is created by the caller and also handed to the section content beneath it.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.settings.NotificationSettingsModel
import app.settings.OnNotificationSettingClicked
import app.settings.OnUiSettingClicked
import app.settings.SettingComponent
import app.settings.SettingRootComponent
import app.settings.SettingsModel
import app.ui.history.ActionReferenceFunction
import app.ui.history.CatalogPrefContent
import app.ui.history.ClearActionLambda
import app.ui.history.ClearEventCollector
import app.ui.history.PlayerSettingsScreen
import app.ui.history.RouteContentLambda
import app.ui.history.SettingToggleReference
import app.ui.history.SettingsActionLambda
import app.ui.history.SettingsItem
import app.ui.history.SettingsSectionContent
import app.ui.history.SettingsSwitch
import com.arkivanov.decompose.extensions.compose.stack.Children
import common.MovilyTextButton
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import settings.SettingBookmarksStore
import settings.SettingContentStore
import settings.SettingMainStore
import settings.SettingStateHolder
import settings.SettingStateHolder2
import settings.SettingViewStateStore
import settings.model.DnsMode
import settings.model.PersonalCatalogTab
import settings.model.VideoScale
import widgets.CollapsingHeader

/** The settings of the account stack: the main list and the section opened from it. */
@Composable
fun SettingRootScreen(component: SettingRootComponent) {
    // The stack is read through a delegate, so Children recomposes on each navigation.
    // RouteContentLambda.instance draws each child.
    val stack by component.childStack.subscribeAsState()
    Children(stack, Modifier.fillMaxSize(), stackAnimation(slide()), RouteContentLambda.instance)
}

/** The main list: one row per section, and sign-out while signed in. */
@Composable
fun SettingsScreen(settings: SettingStateHolder2) {
    val model by settings.state.collectAsState()
    // The cast requires the emitted model to be a SettingsWithLogoutModel. The sign-out button
    // then follows that model's flag each time a new model arrives.
    val logout = (model as app.settings.SettingsWithLogoutModel).isShowLogoutButton
    // SettingsActionLambda is given index 0 for the header here and index 1 for the sign-out
    // button further down.
    CollapsingHeader(stringResource(R.string.other_title_settings), Modifier.fillMaxSize(), SettingsActionLambda(settings, 0)) {
        // Each row opens its section in display order.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(24.dp))
            // The player, content, bookmarks and network rows call ActionReferenceFunction with
            // the settings holder and indices 1, 2, 3 and 4. The UI and notification rows instead
            // send their output objects straight to settings.output.
            SettingsItem(stringResource(R.string.msg_setting_player), modifier = Modifier.clickable(onClick = { ActionReferenceFunction(settings, 1)() }))
            SettingsItem(stringResource(R.string.msg_setting_content), modifier = Modifier.clickable(onClick = { ActionReferenceFunction(settings, 2)() }))
            SettingsItem(stringResource(R.string.msg_setting_ui), modifier = Modifier.clickable { settings.output(OnUiSettingClicked.INSTANCE) })
            SettingsItem(stringResource(R.string.msg_setting_notification), modifier = Modifier.clickable { settings.output(OnNotificationSettingClicked.INSTANCE) })
            SettingsItem(stringResource(R.string.msg_setting_bookmarks), modifier = Modifier.clickable(onClick = { ActionReferenceFunction(settings, 3)() }))
            SettingsItem(stringResource(R.string.msg_setting_network), modifier = Modifier.clickable(onClick = { ActionReferenceFunction(settings, 4)() }))
            if (logout) {
                MovilyTextButton(stringResource(R.string.msg_setting_logout), SettingsActionLambda(settings, 1), Modifier.padding(16.dp))
            }
        }
    }
}

/** The content section: family mode. */
@Composable
fun SettingsSection(holder: SettingStateHolder) {
    // holder.models is a Decompose value, so it is subscribed. The notification screen and the
    // main list collect flows instead.
    val model by holder.models.subscribeAsState()
    CollapsingHeader(stringResource(R.string.msg_setting_content), Modifier.fillMaxSize(), { ActionReferenceFunction(holder, 0)() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(24.dp))
            // The switch shows familyModeEnabled from the model cast to SettingsModel. It only
            // flips once a new model arrives with the changed flag, because the row keeps no local
            // state. isLast is set because this is the only row.
            SettingsSwitch(
                label = stringResource(R.string.msg_setting_content_family_mode),
                selected = (model as SettingsModel).settings.familyModeEnabled,
                onToggle = { SettingToggleReference(holder, 0)(it) },
                description = stringResource(R.string.msg_setting_content_family_mode_desc),
                isLast = true,
            )
        }
    }
}

/** The notification section; subscriptions can be chosen only while signed in. */
@Composable
fun NotificationSettingsScreen(store: SettingViewStateStore) {
    val model by store.state.collectAsState()
    // The cast requires the store to emit a NotificationSettingsModel.
    val state = model as NotificationSettingsModel
    CollapsingHeader(stringResource(R.string.msg_setting_notification), Modifier.fillMaxSize(), { ActionReferenceFunction(store, 5)() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(24.dp))
            SettingsSwitch(
                stringResource(R.string.msg_setting_notification_system), state.setting.systemNotificationsEnabled,
                { SettingToggleReference(store, 1)(it) }, stringResource(R.string.msg_setting_notification_system_desc),
            )
            // Of the three toggles, only this one is greyed out by isEnableNotificationToggles.
            // The system and new-release toggles stay enabled in every state.
            SettingsSwitch(
                stringResource(R.string.msg_setting_notification_subscriptions), state.setting.subscriptionNotificationsEnabled,
                { SettingToggleReference(store, 2)(it) }, stringResource(R.string.msg_setting_notification_subscriptions_desc),
                enabled = state.isEnableNotificationToggles,
            )
            SettingsSwitch(
                stringResource(R.string.msg_setting_notification_new_releases), state.setting.newReleaseNotificationsEnabled,
                { SettingToggleReference(store, 3)(it) }, stringResource(R.string.msg_setting_notification_new_releases_desc),
                isLast = true,
            )
        }
    }
}

/** The bookmarks section: clearing favourites or history, each after a confirmation. */
@Composable
fun BookmarkSettingsSection(component: SettingComponent) {
    val context = LocalContext.current
    // The collector restarts only when component changes. The context it receives is the one
    // captured when the effect last started.
    LaunchedEffect(component) { ClearEventCollector(component, context)(this) }
    // Each flag opens its own confirmation dialog. Both start false and are kept across
    // recompositions.
    val clearFavoritesState = remember { mutableStateOf(false) }
    val clearHistoryState = remember { mutableStateOf(false) }
    // The back handler comes from casting component to SettingContentComponent. Any other
    // SettingComponent throws here.
    CollapsingHeader(stringResource(R.string.msg_setting_bookmarks), Modifier.fillMaxSize(), (component as settings.SettingContentComponent).onBackClick) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(24.dp))
            SettingsItem(stringResource(R.string.msg_clear_favorite), modifier = Modifier.clickable { clearFavoritesState.value = true })
            SettingsItem(stringResource(R.string.msg_clear_history), modifier = Modifier.clickable { clearHistoryState.value = true })
        }
    }
    // The dialogs are placed after CollapsingHeader and outside it. Dismissing sets the flag back
    // to false. ClearActionLambda receives the same flag state, with index 0 for favourites and 1
    // for history.
    if (clearFavoritesState.value) ClearDialog(R.string.msg_clear_favorite, { clearFavoritesState.value = false }, ClearActionLambda(component, clearFavoritesState, 0))
    if (clearHistoryState.value) ClearDialog(R.string.msg_clear_history, { clearHistoryState.value = false }, ClearActionLambda(component, clearHistoryState, 1))
}

/**
 * title is a string resource id. The buttons use the platform's ok and cancel strings, and cancel
 * calls the same onDismiss as a dismiss request from outside the dialog.
 */
@Composable
private fun ClearDialog(title: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        confirmButton = { MovilyTextButton(stringResource(android.R.string.ok), onConfirm) },
        dismissButton = { MovilyTextButton(stringResource(android.R.string.cancel), onDismiss) },
    )
}

/** The player section, with the sheet of video scales. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerScaleSelector(store: SettingBookmarksStore) {
    // Each pair is a value and its label. The list order is the order of the radio rows in the
    // sheet.
    val items = listOf(
        VideoScale.FIT to stringResource(R.string.msg_setting_player_video_scale_fit),
        VideoScale.FILL to stringResource(R.string.msg_setting_player_video_scale_fill),
        VideoScale.ZOOM to stringResource(R.string.msg_setting_player_video_scale_zoom),
    )
    // The sheet starts hidden. The same state object goes to both OptionsSheet and
    // PlayerSettingsScreen, so they share one show and hide state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val state by store.settingsState.subscribeAsState()
    // The current scale comes from the model cast to PushSettingModel. A pick goes to
    // SettingToggleReference with index 4.
    OptionsSheet(sheetState, items, (state as app.settings.PushSettingModel).setting.defaultVideoScale, { SettingToggleReference(store, 4)(it) }) {
        PlayerSettingsScreen(store, items, sheetState)
    }
}

/** The UI section: which tab the library opens on. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabsScreen(store: SettingContentStore) {
    val items = listOf(
        PersonalCatalogTab.Favorite to stringResource(R.string.msg_setting_catalog_pref_favorite),
        PersonalCatalogTab.History to stringResource(R.string.msg_setting_catalog_pref_history),
    )
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val state = store.settingsState.subscribeAsState()
    // This scope goes to the section content. OptionsSheet uses a scope of its own to hide the
    // sheet after a pick.
    val scope = rememberCoroutineScope()
    // The checked tab is personalCatalogActiveTab from the model cast to SettingModel. Picks go
    // through SettingToggleReference with index 13.
    OptionsSheet(sheetState, items, (state.value as app.settings.SettingModel).setting.personalCatalogActiveTab, { SettingToggleReference(store, 13)(it) }) {
        SettingsSectionContent(store, items, state, scope, sheetState, 1)()
    }
}

/** The network section: the DNS-over-HTTPS resolver. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DnsProviderPicker(store: SettingMainStore) {
    // The items are every DnsMode in declaration order. Each is labelled with the enum constant's
    // name, not a string resource.
    val items = DnsMode.entries.map { it to it.name }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val state = store.settingsState.subscribeAsState()
    val scope = rememberCoroutineScope()
    // Unlike the other sections, a pick is sent straight to settingStore as a DnsIntent. The cast
    // to DnsMode holds because every item value in this list is a DnsMode.
    OptionsSheet(sheetState, items, (state.value as app.settings.SingleSettingModel).setting.dns, {
        store.settingStore.accept(app.settings.store.DnsIntent(it as DnsMode))
    }) {
        SettingsSectionContent(store, items, state, scope, sheetState, 0)()
    }
}

/** A screen with a bottom sheet of choices; picking one hands it to [onSelect] and hides the sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OptionsSheet(
    sheetState: ModalBottomSheetState,
    items: List<Pair<Any, String>>,
    selected: Any,
    onSelect: (Any?) -> Unit,
    content: @Composable () -> Unit,
) {
    // This scope belongs to the sheet and is used only to launch hide after a pick.
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.padding(vertical = 16.dp)) {
                items.forEach { (value, label) ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // onSelect runs at once. Hiding is launched in a coroutine because
                            // hide suspends while the sheet animates away.
                            onSelect(value)
                            scope.launch { sheetState.hide() }
                        }.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so the row's clickable handles the touch rather than
                        // the radio itself. The checked row is the one whose value equals
                        // selected, so item values must compare equal to the model's current
                        // value.
                        RadioButton(selected = value == selected, onClick = null)
                        Text(label, Modifier.padding(start = 12.dp))
                    }
                }
            }
        },
        content = content,
    )
}
