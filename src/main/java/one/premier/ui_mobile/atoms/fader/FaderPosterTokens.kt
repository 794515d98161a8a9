/*
 * Holds the fixed 80 dp height of the bottom poster fader.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.ui.unit.dp

object FaderPosterTokens {
    val FADER_POSTER_BOTTOM_HEIGHT = 80.dp
}
