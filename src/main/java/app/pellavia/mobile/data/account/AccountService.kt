package app.pellavia.mobile.data.account

import app.paging.state.BaseResponse
import com.haroldadmin.cnradapter.NetworkResponse
import m9.AccountResponse
import retrofit2.http.GET

interface AccountService {

    /**
     * The repository reads data from the response only in the success case.
     */
    @GET("/api/v3/me")
    suspend fun getAccount(): NetworkResponse<BaseResponse<AccountResponse>, String>
}
