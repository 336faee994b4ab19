package app.featured

import app.util.ComposeHelpers
import app.content.model.SettingMainConfig
import app.core3.AppDependencies
import app.core3.QueryCallable
import app.database.FeaturedDao
import store.FlowWrapper
import app.featured2.ContextListener
import app.network.EnvironmentConfig
import app.response.ApiResponse
import app.result.ApiResult
import app.result.ApiSuccess
import app.runtime.AppCoroutineDispatchers
import app.sql.RoomSql
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

class FeaturedRepository(
    private val contentService: EnvironmentConfig,
    private val featuredDao: FeaturedDao,
    private val dispatchers: AppCoroutineDispatchers
) : ContextListener {

    /**
     * Emits every row of the table as a flow; flowOn runs the query and upstream work on the io
     * dispatcher, while collectors keep their own context.
     */
    fun featuredContents(): FlowWrapper {
        // Observe every row of the featured_contents table
        val statement = RoomSql.acquireQuery(0, "SELECT * FROM featured_contents")
        val tables = arrayOf("featured_contents")
        val callable = QueryCallable(3, featuredDao, statement)
        val flow = ComposeHelpers.createFlow(
            featuredDao.database,
            tables,
            callable
        ).flowOn(
            dispatchers.io
        )
        // Mode 8 selects the mapping applied to each emitted result
        return FlowWrapper(flow, 8)
    }

    suspend fun syncFeatured() = withContext(
        dispatchers.io
    ) {

        // Only ApiSuccess writes to the database; any other result is dropped silently and leaves
        // the stored rows, and what featuredContents emits, unchanged.
        when (
            val result: ApiResult<ApiResponse<List<SettingMainConfig>>> =
                contentService.getFeaturedContents()
        ) {

            is ApiSuccess -> {

                val featured =
                    result.value.data.map {
                        AppDependencies.toFeaturedContent(it)
                    }

                // Nothing is deleted here, so rows absent from the response are not removed by
                // this sync.
                featuredDao.insertAll(featured)
            }

            else -> Unit
        }
    }
}
