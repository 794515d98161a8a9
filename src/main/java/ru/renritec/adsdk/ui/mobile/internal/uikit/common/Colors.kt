/*
 * Fixed UI kit colors, built from red, green and blue channel values from 0 to 255, with full
 * opacity.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

import androidx.compose.ui.graphics.Color

internal object Colors {
    val black = Color(0, 0, 0)
    val white = Color(255, 255, 255)

    val removeAdsButtonColor = Color(0, 161, 231)
    val progressIndicatorCurrent = Color(255, 204, 0)
}
