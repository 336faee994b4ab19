/*
 * Groups the store factory, repositories and use-case objects the account store is built from; it
 * only holds them and does no work itself.
 */
package app.account.store

import app.auth2.AuthRepository
import app.application.ApplicationRepository
import app.auth.flow.AccountRepository
import app.auth.flow.ObserveAuthState
import app.auth.flow.SyncUserData
import com.arkivanov.mvikotlin.core.store.StoreFactory
import settings.SettingRepository
import update.check.UpdateChecker

/**
 * ApplicationStoreWrapper reads storeFactory directly and hands the whole object on to
 * MainViewModel through AccountStoreFactory.
 */
class ApplicationStoreProvider(
    val storeFactory: StoreFactory,
    val getNewUpdatesUseCase: UpdateChecker,
    val accountStateUseCase: ObserveAuthState,
    val accountRepository: AccountRepository,
    val logoutUseCase: SyncUserData,
    val settingRepository: SettingRepository,
    val authRepository: AuthRepository,
    val applicationRepository: ApplicationRepository
)
