/*
 * Opaque dark-theme text colors from lightest to darkest; tertiary and quaternary currently share
 * one value.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object TextDarkColorTokens {
    val text = Color(0xFFECECEC)

    val textSecondary = Color(0xFFBDBDBD)

    val textTertiary = Color(0xFF8A8A8A)

    val textQuaternary = Color(0xFF8A8A8A)

    val textContrast = Color(0xFF141414)
}
