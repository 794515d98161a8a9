package one.premier.features.userreactions

import one.premier.features.userreactions.businesslayer.provider.UserRatingProvider
import one.premier.features.userreactions.businesslayer.usecases.AddUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.DeleteUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserReactionsUseCase
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factory bindings, so every injection of IUserRatingProvider gets a fresh UserRatingProvider
 * instance, and each use case is built anew.
 */
private val koinModule: Module = module(moduleDeclaration = {
    factory { GetUserRateForShowUseCase() }
    factory { GetUserReactionsUseCase() }
    factory { AddUserReactionUseCase() }
    factory { DeleteUserReactionUseCase() }
    factory<IUserRatingProvider> { UserRatingProvider() }
})

fun getUserActionsModule(): Module = koinModule
