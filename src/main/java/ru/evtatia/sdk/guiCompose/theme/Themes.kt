/*
 * Supplies theme values to a composable subtree through three composition locals. YooTheme picks
 * light or dark colors, a dimension set chosen by screen width, and a Typography built from the
 * chosen colors, then provides all three around content. Code that reads these locals outside any
 * YooTheme gets the light colors, the base dimens and a default Typography.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily

/**
 * A static local does not track its readers, so providing a new value recomposes the whole subtree
 * below the provider.
 */
public val LocalYooColors: ProvidableCompositionLocal<YooColors> = staticCompositionLocalOf { YooColors.defaultColorsLight }

public val LocalDimens: ProvidableCompositionLocal<Dimens> = staticCompositionLocalOf { dimens }

public val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }

@Composable
public fun YooTheme(
    palette: Palette = Palette(light = YooColors.defaultColorsLight, dark = YooColors.defaultColorsDark),
    isDark: Boolean = isSystemInDarkTheme(),
    family: FontFamily? = null,
    content: @Composable () -> Unit,
) {
    val colors: YooColors = if (isDark) palette.dark else palette.light
    // The test is strict: a width of 600 dp keeps dimens, while 601 dp switches to dimens600.
    // Reading LocalConfiguration makes this line rerun when the configuration changes.
    val screenDimens: Dimens = if (LocalConfiguration.current.screenWidthDp > 600) dimens600 else dimens
    // The default text color follows the chosen palette, so flipping isDark also changes text
    // color. A null family falls back to defaultFontFamily.
    val typography = Typography(fontFamily = family ?: defaultFontFamily, textColorDefault = colors.type.primary)

    CompositionLocalProvider(
        LocalYooColors provides colors,
        LocalDimens provides screenDimens,
        LocalTypography provides typography,
        content = content,
    )
}
