package one.premier.feature.in_app_review.ui.impl.di

import one.premier.feature.in_app_review.ui.impl.analytics.InAppReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.StoreReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.TriggerTypeMapper
import org.koin.core.module.Module
import org.koin.dsl.module

val inAppReviewDialogFeatureModule: Module = module {
    // factory builds a new instance on each lookup. The mapper holds no state, so that is
    // harmless.
    factory { TriggerTypeMapper() }
    factory { StoreReviewAnalytics(get()) }
    // isMobile has no default. Callers must pass it as a parameter, for example
    // parametersOf(isMobile), or resolution fails.
    factory { (isMobile: Boolean) ->
        InAppReviewAnalytics(get(), isMobile)
    }
}
