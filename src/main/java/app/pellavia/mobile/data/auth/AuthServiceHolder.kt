/*
 * Shared mutable slots, null until assigned; the token refresher skips null ones.
 */
package app.pellavia.mobile.data.auth

import repository.AuthRepository
import usecase.LogoutUseCase

object AuthServiceHolder {

    var authRepository: AuthRepository? = null
    var logoutUseCase: LogoutUseCase? = null

}
