package one.premier.features.userreactions

import one.premier.features.userreactions.businesslayer.provider.UserRatingProvider
import one.premier.features.userreactions.businesslayer.provider.UserReactionsProvider
import one.premier.features.userreactions.businesslayer.usecases.AddUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.DeleteUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserRateForShowUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserReactionsUseCase
import one.premier.features.userreactions.businesslayer.usecases.UpdateUserRateForShowUseCase
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factory bindings, so every injection of IUserRatingProvider gets a fresh UserRatingProvider
 * instance, and each use case is built anew. The reactions provider is one instance, as it keeps
 * the credentials it saw last.
 */
private val koinModule: Module = module(moduleDeclaration = {
    factory { GetUserRateForShowUseCase() }
    factory { GetUserReactionsUseCase() }
    factory { AddUserReactionUseCase() }
    factory { DeleteUserReactionUseCase() }
    factory { UpdateUserRateForShowUseCase() }
    factory<IUserRatingProvider> { UserRatingProvider() }
    single<IUserReactionsProvider> { UserReactionsProvider() }
})

fun getUserActionsModule(): Module = koinModule
