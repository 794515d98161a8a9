/*
 * Holds the violet palette's fixed Compose colors for backgrounds, modals, overlays and badges;
 * each is a 0xAARRGGBB constant.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object BackgroundVioletColorTokens {
    val bg = Color(0xFFF9F5FF)
    val bgSecondary = Color(0xFFD5C2FC)
    val bgTertiary = Color(0xFFDFD1FB)
    val bgQuaternary = Color(0xFFD7C5F9)
    val bgModal = Color(0xFFD3B0FC)
    /**
     * Same RGB as bgModal, but alpha 0xBD makes it about 74% opaque.
     */
    val bgModalTransparent = Color(0xBDD3B0FC)
    val overlay = Color(0xE6D9D9FF)
    val bgBadge = Color(0x661C1B5A)
    val bgBadgeSecondary = Color(0xB8FFFFFF)
    val bgOverlaySlide = Color(0x80F4F0FF)
}
