/*
 * Holds the fixed strip height that FaderPoster uses for poster fades.
 */
package one.premier.ui_tv.atoms.fader

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
object FaderTokens {

    val POSTER_HEIGHT = 100.dp

}
