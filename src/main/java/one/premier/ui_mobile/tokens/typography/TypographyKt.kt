/*
 * Shares a Typography through a static composition local. Readers without a provider get
 * Typography() with all token defaults.
 */
@file:JvmName("TypographyKt")

package one.premier.ui_mobile.tokens.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
