/*
 * Holds one dark-theme shadow color, opaque black.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object ShadowDarkColorTokens {
    val depth2: Color = Color(0xFF000000)
}
