/*
 * Builds the "other" screen as three headed sections (history, useful links, about), each with one
 * row, and publishes it through LiveData. It also checks for app updates and clears history
 * through the injected repositories. Every public action launches a coroutine in viewModelScope
 * and reports back only by posting to its LiveData. Observers of updateMeta first get Loading and
 * then one result state for each update response the repository emits.
 */
package app.pellavia.mobile.feat.other.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pellavia.mobile.R
import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.feat.other.model.CheckUpdateScreenState
import app.pellavia.mobile.feat.other.model.OtherScreenItem
import app.pellavia.mobile.feat.other.model.OtherScreenItemAction
import app.pellavia.mobile.feat.other.model.OtherScreenItemHeader
import app.pellavia.mobile.feat.other.model.OtherScreenItemRow
import app.pellavia.mobile.feat.other.model.OtherScreenStructure
import app.pellavia.mobile.data.update.mapper.createUpdateMeta
import app.pellavia.mobile.feat.other.repository.ApplicationPreferenceRepository
import app.pellavia.mobile.feat.other.ui.configurer.otherScreenBuilder
import app.pellavia.mobile.feat.other.ui.configurer.setAction
import app.pellavia.mobile.feat.other.ui.configurer.setSubtitle
import app.pellavia.mobile.feat.other.ui.configurer.setTitle

import kotlin.random.Random

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OtherScreenViewModel(
    private val appRepository: ApplicationPreferenceRepository,
    private val historyRepository: HistoryRepository
) : ViewModel() {

    /**
     * Only this class writes to the mutable holders; the UI observes the read-only LiveData
     * exposed beside each one.
     */
    private val _screenState = MutableLiveData<OtherScreenStructure>()
    val screenState: LiveData<OtherScreenStructure> = _screenState

    private val _updateMeta = MutableLiveData<CheckUpdateScreenState>()
    val updateMeta: LiveData<CheckUpdateScreenState> = _updateMeta

    /**
     * postValue hands the finished structure to observers on the main thread, so rebuilding the
     * screen never touches the UI directly.
     */
    fun generateScreenStructure() {
        viewModelScope.launch {
            val structure = generateStructure()

            _screenState.postValue(structure)
        }
    }

    fun checkUpdate() {
        viewModelScope.launch {
            // Loading is posted before the version lookup and the update request, so the UI can
            // show progress during both.
            _updateMeta.postValue(
                CheckUpdateScreenState.Loading
            )

            val version = appRepository.getApplicationVersionInfo()

            // The comparison runs for each emission of the flow, so a flow that emits several
            // times posts several result states.
            appRepository
                .getLastUpdate()
                .collect { response ->
                    if (version.build >= response.buildVersion) {

                        _updateMeta.postValue(
                            CheckUpdateScreenState.LastUpdateInstalled(
                                response.createUpdateMeta(version)
                            )
                        )

                    } else {

                        _updateMeta.postValue(
                            CheckUpdateScreenState.NewUpdateAvailable(
                                response.createUpdateMeta(version)
                            )
                        )

                    }
                }
        }
    }

    /**
     * Each section is added with its row list and the row is appended to that list afterwards;
     * every section gets a fresh list.
     */
    fun generateStructure() = otherScreenBuilder {
        val items = arrayListOf<OtherScreenItemRow>()
        // Header id: title resource id followed by a random number seeded with it
        val headerId = "${R.string.history_app_title}${Random(R.string.history_app_title).nextInt()}"

        // The Random is created with a fixed seed, so nextInt returns the same value on every call
        // and the header id stays the same each time the structure is rebuilt.
        add(
            OtherScreenItem(
                header = OtherScreenItemHeader(
                    headerId = headerId,
                    headerName = R.string.history_app_title
                ),
                rows = items
            )
        )

        // Fixed row ids keep each row identifiable across rebuilds; title, subtitle and action are
        // set after construction through the configurer extension functions.
        val row = OtherScreenItemRow(rowId = "clearHistory", clickAction = OtherScreenItemAction.STUB_ACTION)
        row.setTitle(R.string.other_title_clear_history)
        row.setSubtitle(R.string.other_subtitle_clear_history)
        row.setAction(OtherScreenItemAction.CLEAR_HISTORY)
        items.add(row)

        val items2 = arrayListOf<OtherScreenItemRow>()
        val headerId2 = "${R.string.other_header_usefull_links}${Random(R.string.other_header_usefull_links).nextInt()}"

        add(
            OtherScreenItem(
                header = OtherScreenItemHeader(
                    headerId = headerId2,
                    headerName = R.string.other_header_usefull_links
                ),
                rows = items2
            )
        )

        val row2 = OtherScreenItemRow(rowId = "about_us", clickAction = OtherScreenItemAction.STUB_ACTION)
        row2.setTitle(R.string.other_title_about_us)
        row2.setSubtitle(R.string.other_subtitle_about_us)
        row2.setAction(OtherScreenItemAction.OPEN_ABOUT_US)
        items2.add(row2)

        val items3 = arrayListOf<OtherScreenItemRow>()
        val headerId3 = "${R.string.other_header_about}${Random(R.string.other_header_about).nextInt()}"

        add(
            OtherScreenItem(
                header = OtherScreenItemHeader(
                    headerId = headerId3,
                    headerName = R.string.other_header_about
                ),
                rows = items3
            )
        )

        val row3 = OtherScreenItemRow(rowId = "checkUpdate", clickAction = OtherScreenItemAction.STUB_ACTION)
        row3.setTitle(R.string.other_title_check_update)
        // The subtitle string takes the current application version as its format argument.
        row3.setSubtitle(R.string.other_subtitle_check_update, listOf(appRepository.getApplicationVersion()))
        row3.setAction(OtherScreenItemAction.CHECK_UPDATE)
        items3.add(row3)
    }

    /**
     * Nothing is posted when clearing finishes, so this view model gives the UI no completion or
     * failure signal for it.
     */
    fun clearAllHistory() {
        viewModelScope.launch {
            historyRepository.clearAll()
        }
    }
}
