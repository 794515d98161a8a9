/*
 * Fixed ARGB color constants, each with full alpha (0xFF), shared inside the theme;
 * ResourcesProvider reads colorSecondary and colorLightSecondary for its Material palette.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme.resources

import androidx.compose.ui.graphics.Color

internal val colorLightPrimary = Color(0xFFFFB400)
internal val colorTextGrayLight = Color(0xFFECECEC)
internal val colorTextGrayDark = Color(0xFF8C8C8C)
internal val colorSecondary = Color(0xFFFACC6D)
/**
 * Same value as colorTextGrayDark, so changing one does not change the other.
 */
internal val colorLightSecondary = Color(0xFF8C8C8C)
internal val colorBntDisabled = Color(0xFF909090)
internal val colorBackground = Color(0xFF141414)
