/*
 * Builds the description text for the content card once the seasons list has loaded, preferring
 * the last viewed season or series and falling back to the film's own description.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import gpm.premier.component.presentationlayer.Success
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.seasons.SeasonsState

class SeasonDescriptionLambda(
    private val cardState: ContentCardStateMobile,
    private val seasonsState: SeasonsState,
) {

    /**
     * Returns an empty string until seasons is a Success, so a loading or failed list never yields
     * text.
     */
    suspend operator fun invoke(): String {
        (seasonsState.seasons as? Success<*>) ?: return ""

        val description = when (val season = seasonsState.lastViewedSeason) {
            is SeasonsItem.SeasonItem -> season.season.description ?: ""
            is SeasonsItem.SeriesItem -> season.season.description ?: ""
            else -> ""
        }

        // Falls back to the film description when the season has none
        return if (description.isBlank()) {
            // A null, empty or blank season description leads here, and a missing film entity or
            // film description gives an empty string.
            cardState.filmEntity?.film?.description ?: return ""
        } else {
            description
        }
    }

}
