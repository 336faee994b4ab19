package app.pellavia.mobile.other

import android.app.Application
import app.paging.state.BaseResponse
import app.pellavia.mobile.R
import app.pellavia.mobile.data.schema.model.RecyclerSchemaData
import app.pellavia.mobile.data.schema.model.TabsSchemaResponse
import app.pellavia.mobile.data.schema.service.SchemaService
import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.pellavia.mobile.epoxy.EpoxySettingHeader_
import app.pellavia.mobile.epoxy.EpoxySettingSimpleItem_
import app.pellavia.mobile.epoxy.EpoxyStateProgress_
import app.pellavia.mobile.epoxy.EpoxyUpdateModel_
import app.pellavia.mobile.feat.other.model.CheckUpdateScreenState
import app.pellavia.mobile.feat.other.model.OtherScreenItemAction
import app.pellavia.mobile.feat.other.repository.ApplicationPreferenceRepository
import androidx.fragment.app.FragmentActivity
import app.pellavia.mobile.epoxy.AboutUsContactsEpoxyModel_
import app.pellavia.mobile.epoxy.AboutUsHeaderEpoxyModel_
import app.pellavia.mobile.feat.other.ui.AboutUsFragment
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyOtherScreenController
import app.pellavia.mobile.feat.other.ui.adapter.EpoxyUpdateScreenController
import app.pellavia.mobile.feat.other.ui.adapter.OtherScreenCallback
import app.pellavia.mobile.feat.other.ui.adapter.UpdateScreenCallback
import app.pellavia.mobile.feat.other.viewmodel.OtherScreenViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import model.UpdateResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import update2.UpdateMeta

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherScreenControllersTest {

    private val schemaService = object : SchemaService {
        override suspend fun getHomeTabSchema(): NetworkResponse<BaseResponse<TabsSchemaResponse>, Any> =
            throw UnsupportedOperationException()

        override suspend fun getHomeScreenSchema(): NetworkResponse<BaseResponse<RecyclerSchemaData>, Any> =
            throw UnsupportedOperationException()

        override suspend fun getLastUpdate(): NetworkResponse<BaseResponse<UpdateResponse>, Any> =
            throw UnsupportedOperationException()
    }

    private val historyRepository = object : HistoryRepository {
        override fun getHistory(): Flow<List<HistoryItemDTO>> = emptyFlow()
        override suspend fun getHistoryItemById(id: String): HistoryItemDTO? = null
        override suspend fun updateHistoryItem(item: HistoryItemDTO) = Unit
        override suspend fun deleteHistoryItemById(id: String) = Unit
        override suspend fun clearAll() = Unit
    }

    @Test
    fun otherScreenListsEachHeaderWithItsRows() {
        val viewModel = OtherScreenViewModel(ApplicationPreferenceRepository(schemaService), historyRepository)
        val clicked = mutableListOf<OtherScreenItemAction>()
        val controller = EpoxyOtherScreenController(object : OtherScreenCallback {
            override fun onItemClick(action: OtherScreenItemAction) {
                clicked += action
            }
        })

        val structure = viewModel.generateStructure()
        controller.setData(structure)
        ShadowLooper.idleMainLooper()

        val models = controller.adapter.copyOfModels
        assertEquals(6, models.size)
        assertEquals(R.string.history_app_title, (models[0] as EpoxySettingHeader_).headerName())
        val rows = models.filterIsInstance<EpoxySettingSimpleItem_>().map { it.settingItem() }
        assertEquals(
            listOf(OtherScreenItemAction.CLEAR_HISTORY, OtherScreenItemAction.OPEN_ABOUT_US, OtherScreenItemAction.CHECK_UPDATE),
            rows.map { it.clickAction }
        )
        assertEquals(listOf("1.3.3"), rows[2].formatSubArgs)
    }

    @Test
    fun updateScreenShowsProgressThenTheUpdateAndOffersIt() {
        val offered = mutableListOf<String>()
        val controller = EpoxyUpdateScreenController(object : UpdateScreenCallback {
            override fun updateAvailable(url: String) {
                offered += url
            }

            override fun onClickUpdate(url: String) = Unit
        })

        controller.setData(CheckUpdateScreenState.Loading)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(EpoxyStateProgress_::class.java), controller.adapter.copyOfModels.map { it.javaClass })

        val meta = UpdateMeta(
            isUpdateAvailable = true, buildVersion = 70, changelog = "", importanceLevel = 0, name = "release",
            semanticVersion = "1.7.0", url = "https://pellavia.example/update", downloadUrl = "", md5Hash = ""
        )
        controller.setData(CheckUpdateScreenState.NewUpdateAvailable(meta))
        ShadowLooper.idleMainLooper()
        val model = controller.adapter.copyOfModels.single() as EpoxyUpdateModel_
        assertEquals(meta, model.updateMeta())
        assertEquals(listOf("https://pellavia.example/update"), offered)
    }

    @Test
    fun aboutScreenShowsTheLogoTheHeaderAndTheContacts() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = activityController.create().get()
        activity.setTheme(R.style.Theme_App)
        activityController.start().resume()
        val fragment = AboutUsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val models = fragment.aboutController.adapter.copyOfModels
        assertEquals(
            listOf(AboutUsHeaderEpoxyModel_::class.java, EpoxySettingHeader_::class.java, AboutUsContactsEpoxyModel_::class.java),
            models.map { it.javaClass }
        )
    }
}
