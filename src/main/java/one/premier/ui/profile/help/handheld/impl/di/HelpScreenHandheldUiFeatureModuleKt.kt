package one.premier.ui.profile.help.handheld.impl.di

import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.HelpScreenHandheldUiFeatureImpl
import one.premier.ui.profile.help.handheld.impl.domain.HelpAnalyticsInteractor
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewStateConverter

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The feature and analytics interactor are app-wide singletons, the converter is rebuilt per
 * injection, and the view model follows its owner's lifecycle.
 */
public fun helpScreenHandheldUiFeatureModule(): Module = module {
    single<HelpScreenHandheldUiFeature> {
        HelpScreenHandheldUiFeatureImpl()
    }
    singleOf(::HelpAnalyticsInteractor)
    factoryOf(::HelpMenuViewStateConverter)
    viewModelOf(::HelpMenuViewModel)
}
