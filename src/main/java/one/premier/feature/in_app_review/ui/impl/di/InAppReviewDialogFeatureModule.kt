package one.premier.feature.in_app_review.ui.impl.di

import android.content.Context
import gpm.premier.component.presentationlayer.misc.isMobile
import one.premier.feature.in_app_review.ui.api.InAppReviewDialogFeature
import one.premier.feature.in_app_review.ui.impl.InAppReviewDialogFeatureImpl
import one.premier.feature.in_app_review.ui.impl.analytics.InAppReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.StoreReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.TriggerTypeMapper
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponent
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponentFactory
import org.koin.core.module.Module
import org.koin.dsl.module

val inAppReviewDialogFeatureModule: Module = module {
    // The dialog feature is shared; analytics, the review component and the mapper are created
    // per lookup.
    single<InAppReviewDialogFeature> { InAppReviewDialogFeatureImpl(get(), get(), get(), get()) }
    // factory builds a new instance on each lookup. The mapper holds no state, so that is
    // harmless.
    factory { TriggerTypeMapper() }
    factory { StoreReviewAnalytics(get()) }
    // isMobile is read from the context's device type.
    factory {
        InAppReviewAnalytics(get(), get<Context>().isMobile())
    }
    // The review component fits the store that installed the app.
    factory<ReviewComponent> { ReviewComponentFactory.create(get()) }
}
