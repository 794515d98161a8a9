/*
 * Builds the Koin module for the handheld help screen. The entry point and the analytics
 * interactor are singletons shared by every caller. The view-state converter is created fresh on
 * each request. The graph id, router, URL interactor and menu view model live in a scope keyed by
 * the feature type, so they resolve only inside an opened scope of that type.
 */
package one.premier.ui.profile.help.handheld.impl.di

import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.HelpScreenHandheldUiFeatureImpl
import one.premier.shared.nav3router.Router
import one.premier.ui.profile.help.handheld.impl.domain.HelpAnalyticsInteractor
import one.premier.ui.profile.help.handheld.impl.domain.HelpUrlsInteractor
import one.premier.ui.profile.help.handheld.impl.domain.HelpUrlsInteractorImpl
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewStateConverter
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavGraphId
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpRouter
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpRouterImpl

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public fun helpScreenHandheldUiFeatureModule(): Module = module {
    single<HelpScreenHandheldUiFeature> {
        HelpScreenHandheldUiFeatureImpl()
    }
    singleOf(::HelpAnalyticsInteractor)
    factoryOf(::HelpMenuViewStateConverter)
    // The help screen's own scope (see RootView): one navigation graph, with its router, per
    // screen instance; the view model is resolved there so it gets them.
    scope<HelpScreenHandheldUiFeature> {
        // Here id is the Koin scope's own id, so each opened scope gets a distinct graph id.
        scoped { HelpNavGraphId(id) }
        scoped { Router<HelpNavKey>() }
        // The first argument is resolved from this scope, and the graph id wrapper is unwrapped to
        // its raw value before it is passed on.
        scoped<HelpRouter> { HelpRouterImpl(get(), get<HelpNavGraphId>().value) }
        scoped<HelpUrlsInteractor> { HelpUrlsInteractorImpl(get()) }
        viewModelOf(::HelpMenuViewModel)
    }
}
