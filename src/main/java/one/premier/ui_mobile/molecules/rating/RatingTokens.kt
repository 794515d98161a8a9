/*
 * Constants for the rating: star size, animation duration and the bounds of the value.
 */
package one.premier.ui_mobile.molecules.rating

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
internal object RatingTokens {
    val STAR_SIZE = 48.dp
    const val RATING_ANIMATION_DURATION = 300

    const val RATING_MAX_VALUE = 5L
    const val RATING_MIN_VALUE = 0L
    /**
     * Gives 1..5, one number per star; the minimum value 0 lies outside this range.
     */
    val STARS_RANGE = 1..RATING_MAX_VALUE.toInt()
}
