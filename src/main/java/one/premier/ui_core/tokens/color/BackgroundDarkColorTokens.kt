/*
 * Holds fixed background colors and two vertical gradient brushes as ARGB constants, where the top
 * byte is alpha; most are opaque near-black fills, and the rest are translucent, so content
 * beneath them shows through.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

//----------//
//Background//
//----------//

object BackgroundDarkColorTokens {

    val bg: Color = Color(0xFF0F0F10)
    val bgSecondary: Color = Color(0xFF1D1D1D)
    val bgTertiary: Color = Color(0xFF222222)
    val bgQuaternary: Color = Color(0xFF303030)
    val bgModal: Color = Color(0xFF1A1A1A)
    /**
     * Same RGB as bgModal, with alpha 0xBD (189 of 255, about 74% opaque).
     */
    val bgModalTransparent: Color = Color(0xBD1A1A1A)
    val overlay: Color = Color(0xCC060606)
    val bgBadge: Color = Color(0x80303030)
    /**
     * Has the same value as bgBadge, just as bgLightSecondary has the same value as bgLight.
     */
    val bgBadgeSecondary: Color = Color(0x80303030)
    val bgLight: Color = Color(0x1FF9F9F9)
    val bgLightSecondary: Color = Color(0x1FF9F9F9)
    val bgOverlaySlide: Color = Color(0x660F0F10)
    val bgSport: Color = Color(0x80000000)
    val bgTvPleerDark: Color = Color(0x80000000)
    val bgTvPleerMedium: Color = Color(0x80000000)
    val bgTvPleerLight: Color = Color(0x80000000)
    /**
     * Fades from fully transparent at the top to alpha 0xBF at the bottom, over one dark RGB.
     */
    val bgPosters: Brush = Brush.verticalGradient(
        colors = listOf(
            Color(0x00141414),
            Color(0xBF141414),
        )
    )
    /**
     * Six stops of one RGB with alpha falling E8, C9, A1, 66, 42, 00, so it is darkest at the top
     * and clear at the bottom; bgOverlaySlide uses the 0x66 step as a flat color.
     */
    val bgHeaderGradient2: Brush = Brush.verticalGradient(
        colors = listOf(
            Color(0xE80F0F10),
            Color(0xC90F0F10),
            Color(0xA10F0F10),
            Color(0x660F0F10),
            Color(0x420F0F10),
            Color(0x000F0F10)
        )
    )
    val bgCard: Color = Color(0xFF2B2D34)
}
