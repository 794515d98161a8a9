/*
 * Holds one theme's accent and surface colors, plus nested button and icon colors, as an immutable
 * value. Several defaults are derived from tint, so a caller can pass only tint and get matching
 * variants. The companion presets spell out every field explicitly.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

@Immutable
public data class ThemeColors(
    public val tint: Color = Color.Unspecified,
    public val tintFade: Color = tint.getTintFade(),
    public val tintGhost: Color = tint.copy(alpha = .15f),
    public val tintBg: Color = Color.Unspecified,
    public val tintCard: Color = Color.Unspecified,
    public val tintSelection: Color = tint.getTintSelection(),
    public val tintTextInput: Color = tint,
    public val button: ButtonColors = ButtonColors(),
    public val icon: IconColors = IconColors(),
    ) {
    public companion object {
        /**
         * tintGhost here has alpha 0x26, which is 38 of 255. That matches the .15f the derived
         * default would give for this tint.
         */
        public val defaultColorsLight: ThemeColors = ThemeColors(
            tint = Color(0xFF8B3FFD),
            tintFade = Color(0xFFB08EE4),
            tintGhost = Color(0x268B3FFD),
            tintBg = Color(0xFFECE8F0),
            tintCard = Color(0xFFFFFFFF),
            tintSelection = Color(0xFFBA8CFF),
            tintTextInput = Color(0xFF8B3FFD),
            button = ButtonColors.defaultColorsLight,
            icon = IconColors.defaultColorsLight,
        )

        /**
         * Uses the same tint family as the light preset. Only tintBg, tintCard, button and icon
         * differ.
         */
        public val defaultColorsDark: ThemeColors = ThemeColors(
            tint = Color(0xFF8B3FFD),
            tintFade = Color(0xFFB08EE4),
            tintGhost = Color(0x268B3FFD),
            tintBg = Color(0xFF17181F),
            tintCard = Color(0xFF303240),
            tintSelection = Color(0xFFBA8CFF),
            tintTextInput = Color(0xFF8B3FFD),
            button = ButtonColors.defaultColorsDark,
            icon = IconColors.defaultColorsDark,
        )
    }
}
