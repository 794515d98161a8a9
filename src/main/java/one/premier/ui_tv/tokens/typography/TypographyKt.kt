/*
 * Hands a Typography down the composition tree.
 */
package one.premier.ui_tv.tokens.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Being static, a new value recomposes the whole provided subtree.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
