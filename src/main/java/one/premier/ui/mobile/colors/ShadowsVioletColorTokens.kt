/*
 * Defines the violet palette's only shadow color as one fully opaque Compose constant.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object ShadowsVioletColorTokens {
    val depth2 = Color(0xFF682EDE)
}
