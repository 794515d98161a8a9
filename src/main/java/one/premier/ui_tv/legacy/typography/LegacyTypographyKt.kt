/*
 * Supplies the deprecated LegacyTypography to Compose; without a provider, readers get its default
 * token styles.
 */
package one.premier.ui_tv.legacy.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: changing the provided value recomposes the whole provided subtree.
 */
val LocalLegacyTypography: ProvidableCompositionLocal<LegacyTypography> =
    staticCompositionLocalOf { LegacyTypography() }
