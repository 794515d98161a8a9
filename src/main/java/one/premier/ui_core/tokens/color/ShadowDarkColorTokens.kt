/*
 * A single opaque black, used as the shadow color token.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

object ShadowDarkColorTokens {

    val depth2: Color = Color(0xFF000000)
}
