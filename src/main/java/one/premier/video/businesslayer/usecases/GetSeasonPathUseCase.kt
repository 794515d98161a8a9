/*
 * Maps a seasons list item to a path under the content id: a numbered season path, the bonus path,
 * the trailers path, or null for any other item kind.
 */
package one.premier.video.businesslayer.usecases

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

class GetSeasonPathUseCase {
    fun execute(seasonsItem: SeasonsItem, contentId: String?, season: Int?): String? {
        return when (seasonsItem) {
            is SeasonsItem.SeasonItem -> {
                // A null season gives null.
                season?.let { "$contentId/season/$it" }
            }

            is SeasonsItem.ExclusiveItem -> {
                "$contentId/bonus"
            }

            is SeasonsItem.TrailersItem -> {
                "$contentId/trailers"
            }

            else -> {
                null
            }
        }
    }
}
