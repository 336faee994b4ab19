package app.pellavia.mobile.data.schema.service

import app.pellavia.mobile.data.base.BaseResponse
import app.pellavia.mobile.data.schema.model.RecyclerSchemaData
import app.pellavia.mobile.data.schema.model.TabsSchemaResponse
import app.pellavia.mobile.data.update.model.UpdateResponse
import network.ApiResult
import retrofit2.http.GET

/**
 * Paths start with "/", so Retrofit resolves them from the base URL's host and drops any path on
 * the base URL. Errors come back as ApiResult values.
 */
interface SchemaService {

    @GET("/api/v3/app/schema/screen/home/tabs")
    suspend fun getHomeTabSchema(): ApiResult<BaseResponse<TabsSchemaResponse>, Any>

    @GET("/api/v3/app/schema/screen/home")
    suspend fun getHomeScreenSchema(): ApiResult<BaseResponse<RecyclerSchemaData>, Any>

    @GET("/api/v3/app/version")
    suspend fun getLastUpdate(): ApiResult<BaseResponse<UpdateResponse>, Any>
}
