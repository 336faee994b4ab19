package auth

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import tvauthmodel.TvAuthViewModel

/**
 * The view models of the sign-in fragments.
 */
val authViewModelModule = module {
    viewModelOf(::AuthViewModel)
    viewModelOf(::TvAuthViewModel)
}
