/*
 * Supplies the legacy typography to composables through a static composition local, defaulting to
 * LegacyTypographyProvider's instance when no provider is set.
 */
@file:JvmName("LegacyTypographyKt")

package one.premier.ui_mobile.legacy.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalLegacyTypography: ProvidableCompositionLocal<LegacyTypography> =
    staticCompositionLocalOf(LegacyTypographyProvider::createLegacyTypography)
