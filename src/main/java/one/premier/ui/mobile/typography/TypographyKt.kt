@file:JvmName("TypographyKt")

package one.premier.ui.mobile.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local makes every composable under a new provided value recompose, not only its
 * readers. The default Typography is supplied when no provider is present.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
