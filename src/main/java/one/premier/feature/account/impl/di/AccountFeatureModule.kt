/*
 * Registers the account feature's Koin bindings: one coroutine scope, the feature facade, two
 * repositories that run in that scope, and their interactors. Repositories are singles, so every
 * interactor wraps the same instance and sees the same state flow. Interactors are factories, so
 * each lookup builds a new thin wrapper.
 */
package one.premier.feature.account.impl.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import one.premier.feature.account.AccountFeature
import one.premier.feature.account.impl.AccountFeatureImpl
import one.premier.feature.account.impl.data.AccountConfigRepositoryImpl
import one.premier.feature.account.impl.data.AccountUserProfileRepositoryImpl
import one.premier.feature.account.impl.domain.AccountConfigInteractor
import one.premier.feature.account.impl.domain.AccountConfigRepository
import one.premier.feature.account.impl.domain.AccountUserProfileInteractor
import one.premier.feature.account.impl.domain.AccountUserProfileRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

private val accountFeatureScopeQualifier = named("account_feature_scope")

/**
 * The repositories run in their own scope under accountFeatureScopeQualifier, so an unqualified
 * CoroutineScope lookup never gets it; it is cancelled when Koin drops the single.
 */
val accountFeatureModule = module {
    // SupervisorJob keeps a failed child coroutine from cancelling the scope, so one repository's
    // failed job does not stop the other repository's work.
    single(accountFeatureScopeQualifier) { CoroutineScope(SupervisorJob()) } onClose { it?.cancel() }
    single<AccountFeature> { AccountFeatureImpl(get(), get()) }
    // A new interactor is built on each lookup, but each one wraps the shared single repository.
    factory { AccountConfigInteractor(get()) }
    single<AccountConfigRepository> { AccountConfigRepositoryImpl(get(), get(accountFeatureScopeQualifier)) }
    factory { AccountUserProfileInteractor(get()) }
    single<AccountUserProfileRepository> {
        AccountUserProfileRepositoryImpl(get(), get(accountFeatureScopeQualifier))
    }
}
