/*
 * Holds the single dark-theme shadow colour, opaque black, named depth2.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object ShadowDarkColorTokens {
    val depth2 = Color(0xFF000000)
}
