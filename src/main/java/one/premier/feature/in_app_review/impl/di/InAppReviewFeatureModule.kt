package one.premier.feature.in_app_review.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no bindings, so loading this module registers nothing.
 */
val inAppReviewFeatureModule: Module = module {}
