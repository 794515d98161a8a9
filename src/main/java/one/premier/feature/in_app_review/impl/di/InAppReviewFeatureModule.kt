/*
 * Registers a Koin binding that resolves InAppReviewFeature to InAppReviewFeatureImpl, with its
 * three constructor arguments resolved from the same container.
 */
package one.premier.feature.in_app_review.impl.di

import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.impl.InAppReviewFeatureImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The review feature is one shared instance.
 */
val inAppReviewFeatureModule: Module = module {
    single<InAppReviewFeature> { InAppReviewFeatureImpl(get(), get(), get()) }
}
