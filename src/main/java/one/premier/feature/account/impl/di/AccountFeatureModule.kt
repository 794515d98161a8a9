package one.premier.feature.account.impl.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

private val accountFeatureScopeQualifier = named("account_feature_scope")

/**
 * Declares no definitions, so loading this module adds no Koin bindings.
 */
val accountFeatureModule = module {
}
