package tvauthmodel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val tvAuthModule = module {
    viewModelOf(::TvAuthViewModel)
}
