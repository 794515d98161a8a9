package one.premier.features.userreactions

import one.premier.features.userreactions.businesslayer.provider.UserRatingProvider
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factory binding, so every injection of IUserRatingProvider gets a fresh UserRatingProvider
 * instance.
 */
private val koinModule: Module = module(moduleDeclaration = {
    factory<IUserRatingProvider> { UserRatingProvider() }
})

fun getUserActionsModule(): Module = koinModule
