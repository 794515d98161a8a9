package com.welvenex.logout

import com.welvenex.logout.businesslayer.usecases.LogoutUseCase
import org.koin.dsl.module

/**
 * LogoutUseCase is a factory, so each caller receives a new use case instance.
 */
val logoutModule = module {
    factory { LogoutUseCase() }
}
