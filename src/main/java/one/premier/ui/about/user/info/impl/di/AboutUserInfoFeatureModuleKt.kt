/*
 * Registers a Koin module that creates the about-user-info feature inside a scope keyed by its own
 * type. The feature is given the account feature and a coroutine scope, both resolved from Koin.
 */
package one.premier.ui.about.user.info.impl.di

import kotlinx.coroutines.CoroutineScope

import one.premier.feature.account.AccountFeature
import one.premier.ui.about.user.info.AboutUserInfoFeature
import one.premier.ui.about.user.info.impl.AboutUserInfoFeatureImpl

import org.koin.core.module.Module
import org.koin.dsl.module

public fun aboutUserInfoFeatureModule(): Module =
    module {
        scope<AboutUserInfoFeature> {
            // A scoped definition gives one instance per opened scope and can be resolved only
            // from inside such a scope.
            scoped<AboutUserInfoFeature> {
                AboutUserInfoFeatureImpl(
                    accountFeature = this.get<AccountFeature>(),
                    coroutineScope = this.get<CoroutineScope>(),
                )
            }
        }
    }
