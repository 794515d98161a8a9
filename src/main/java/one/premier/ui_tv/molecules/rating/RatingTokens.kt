/*
 * Fixed sizes, limits and timing for the rating row.
 */
package one.premier.ui_tv.molecules.rating

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object RatingTokens {

    const val RATING_MIN_VALUE: Long = 0

    const val RATING_MAX_VALUE: Long = 5

    val STAR_SIZE: Dp = 48.dp

    const val RATING_ANIMATION_DURATION = 300

    const val FOCUSED_SCALE = 1.1f

    /**
     * Star indices run from 1 to 5, taken from RATING_MAX_VALUE.
     */
    val STARS_RANGE = 1..RATING_MAX_VALUE.toInt()
}
