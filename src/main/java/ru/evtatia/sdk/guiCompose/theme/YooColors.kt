package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable

/**
 * Describe all colors of SDK.
 * By default, SDK has two sets of SDK's colors: [defaultColorsLight] and [defaultColorsDark]
 *
 * You can set all fields or some fields to build your own set of colors.
 * @see ThemeColors
 * @see BackgroundColors
 * @see TypeColors
 */

@Immutable
data class YooColors(
    val type: TypeColors = TypeColors(),
    val background: BackgroundColors = BackgroundColors(),
    val theme: ThemeColors = ThemeColors(),
) {
    /**
     * Each preset takes the light or dark set from all three groups. YooColors() with no arguments
     * uses each group's constructor defaults instead.
     */
    companion object {
        /**
         * Default color set for the light theme.
         */
        val defaultColorsLight: YooColors = YooColors(
            type = TypeColors.defaultColorsLight,
            background = BackgroundColors.defaultColorsLight,
            theme = ThemeColors.defaultColorsLight
        )

        /**
         * Default color set for the dark theme.
         */
        val defaultColorsDark: YooColors = YooColors(
            type = TypeColors.defaultColorsDark,
            background = BackgroundColors.defaultColorsDark,
            theme = ThemeColors.defaultColorsDark
        )

    }
}
