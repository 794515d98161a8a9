/*
 * Holds one theme's named text colors as an immutable value, with a light and a dark preset in the
 * companion. Unlike ThemeColors, no field derives from another, so any field left out stays
 * Color.Unspecified.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class TypeColors(
    public val primary: Color = Color.Unspecified,
    public val secondary: Color = Color.Unspecified,
    public val ghost: Color = Color.Unspecified,
    public val inverse: Color = Color.Unspecified,
    public val secondaryInverse: Color = Color.Unspecified,
    public val ghostInverse: Color = Color.Unspecified,
    public val success: Color = Color.Unspecified,
    public val alert: Color = Color.Unspecified,
    public val black: Color = Color.Unspecified,
    public val disable: Color = Color.Unspecified,
) {
    public companion object {
        /**
         * disable is black at alpha 0x4D, which is 77 of 255, about 30%. It therefore blends with
         * whatever lies beneath instead of being a fixed gray.
         */
        public val defaultColorsLight: TypeColors = TypeColors(
            primary = Color(0xFF000000),
            secondary = Color(0xFF666666),
            ghost = Color(0xFFB3B3B3),
            inverse = Color(0xFFFFFFFF),
            secondaryInverse = Color(0xFFD1D1D1),
            ghostInverse = Color(0xFF5E5E5E),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            black = Color(0xFF1A1A1A),
            disable = Color(0x4D000000),
        )

        /**
         * primary flips to white, while inverse, ghostInverse, success, alert and black keep their
         * light values. disable uses the same 30% alpha, over white instead of black.
         */
        public val defaultColorsDark: TypeColors = TypeColors(
            primary = Color(0xFFFFFFFF),
            secondary = Color(0xFFA3A3A3),
            ghost = Color(0xFF5E5E5E),
            inverse = Color(0xFFFFFFFF),
            secondaryInverse = Color(0xFFA3A3A3),
            ghostInverse = Color(0xFF5E5E5E),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            black = Color(0xFF1A1A1A),
            disable = Color(0x4DFFFFFF),

            )
    }
}
