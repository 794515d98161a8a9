/*
 * Composition locals for the showcase screens: the impression helper and onboarding listener
 * default to null and the subscription flag to false when nothing provides them.
 */
package one.premier.features.showcases.core.presentationlayer.compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper

import one.premier.features.onboardings.api.domain.IOnboardingListener

/**
 * Built with staticCompositionLocalOf, so a change to the provided value recomposes the whole
 * provided subtree, not only the composables that read it.
 */
val localImpressionHelper = staticCompositionLocalOf<IImpressionHelper?> { null }
val localHasSubscription = compositionLocalOf { false }
val localOnboardingListener = compositionLocalOf<IOnboardingListener?> { null }
