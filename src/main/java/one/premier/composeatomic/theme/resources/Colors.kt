/*
 * Declares shared theme colors as top-level constants written as 0xAARRGGBB values.
 * colorTextGrayDark and colorLightSecondary hold equal values but are separate, so editing one
 * leaves the other unchanged.
 */
package one.premier.composeatomic.theme.resources

import androidx.compose.ui.graphics.Color

val colorLightPrimary = Color(0xFFFFB400)
val colorTextGrayLight = Color(0xFFECECEC)
val colorTextGrayDark = Color(0xFF8C8C8C)

val colorSecondary = Color(0xFFFACC6D)
val colorLightSecondary = Color(0xFF8C8C8C)

val colorBtnDisabled = Color(0xFF909090)
val colorBtnFocused = Color(0xFF4E4E4E)

val colorBackground = Color(0xFF141414)
val colorSurface = Color(0xFF1D1D1E)
val colorBtnSecondary = Color(0xFF292929)
