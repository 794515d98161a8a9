/*
 * Shares an optional impression helper with composables.
 */
package one.premier.features.showcases.presentationlayer.compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper

/**
 * Null unless an ancestor provides one; being static, changing it recomposes the whole provided
 * subtree.
 */
val LocalImpressionHelper: ProvidableCompositionLocal<IImpressionHelper?> =
    staticCompositionLocalOf { null }
