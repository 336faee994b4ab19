/*
 * Declares three Retrofit GET endpoints for the home tabs, the home screen schema and the app
 * version. Each one suspends and returns a NetworkResponse wrapping a BaseResponse on success,
 * with the error body typed as Any.
 */
package app.pellavia.mobile.data.schema.service

import app.paging.state.BaseResponse
import app.pellavia.mobile.data.schema.model.RecyclerSchemaData
import app.pellavia.mobile.data.schema.model.TabsSchemaResponse
import model.UpdateResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET

interface SchemaService {

    @GET("/api/v3/app/schema/screen/home/tabs")
    suspend fun getHomeTabSchema(): NetworkResponse<BaseResponse<TabsSchemaResponse>, Any>

    @GET("/api/v3/app/schema/screen/home")
    suspend fun getHomeScreenSchema(): NetworkResponse<BaseResponse<RecyclerSchemaData>, Any>

    @GET("/api/v3/app/version")
    suspend fun getLastUpdate(): NetworkResponse<BaseResponse<UpdateResponse>, Any>
}
