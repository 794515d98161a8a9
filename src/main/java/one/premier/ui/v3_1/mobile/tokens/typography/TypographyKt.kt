/*
 * Supplies composables with a Typography, falling back to the default token styles.
 */
@file:JvmName("TypographyKt")

package one.premier.ui.v3_1.mobile.tokens.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Being static, any change to the provided value recomposes the provider's whole content.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
