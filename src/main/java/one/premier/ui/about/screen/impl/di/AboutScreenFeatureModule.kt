/*
 * Declares the Koin dependency graph for the about screen: the feature implementation, its
 * interactors, the converter and the locale-time repository, all resolved within one scope keyed
 * to AboutScreenFeature.
 */
package one.premier.ui.about.screen.impl.di

import one.premier.ui.about.screen.AboutScreenFeature
import one.premier.ui.about.screen.impl.AboutScreenFeatureImpl
import one.premier.ui.about.screen.impl.data.LocaleTimeRepositoryImpl
import one.premier.ui.about.screen.impl.domain.AboutScreenDataToAboutScreenStateConverter
import one.premier.ui.about.screen.impl.domain.AboutScreenInteractor
import one.premier.ui.about.screen.impl.domain.CopyrightTextInteractor
import one.premier.ui.about.screen.impl.domain.IpAddressInteractor
import one.premier.ui.about.screen.impl.domain.LocaleTimeInteractor
import one.premier.ui.about.screen.impl.domain.LocaleTimeRepository

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every binding lives in the AboutScreenFeature scope, so each instance is created once per
 * scope and shared there.
 */
internal fun aboutScreenFeatureModule(): Module = module {
    scope<AboutScreenFeature> {
        // Binding the implementation to the AboutScreenFeature interface makes lookups by that
        // interface in this scope return the same scoped instance.
        scopedOf(::AboutScreenFeatureImpl) {
            bind<AboutScreenFeature>()
        }
        scopedOf(::AboutScreenInteractor)
        scopedOf(::AboutScreenDataToAboutScreenStateConverter)
        // Constructors that request LocaleTimeRepository receive this implementation; without the
        // bind, only the concrete type would resolve.
        scopedOf(::LocaleTimeRepositoryImpl) bind LocaleTimeRepository::class
        scopedOf(::LocaleTimeInteractor)
        scopedOf(::IpAddressInteractor)
        scopedOf(::CopyrightTextInteractor)
    }
}
