@file:JvmName("TypographyKt")

package one.premier.ui.mobile.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import valvovia.handlers.ReloadActionHandler

/**
 * A static local makes every composable under a new provided value recompose, not only its
 * readers. The ReloadActionHandler(4) factory supplies the value when no provider is present.
 */
val localTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf(ReloadActionHandler(4))
