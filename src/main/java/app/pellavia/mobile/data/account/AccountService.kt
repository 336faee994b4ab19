package app.pellavia.mobile.data.account

import app.pellavia.mobile.data.account.model.AccountResponse
import app.pellavia.mobile.data.base.BaseResponse
import qp.f_2
import vl.d_2

interface AccountService {

    /**
     * The repository reads data from the response only in the d_2.c_2 case.
     */
    @f_2("/api/v3/me")
    suspend fun getAccount(): d_2<BaseResponse<AccountResponse>, Any>
}
