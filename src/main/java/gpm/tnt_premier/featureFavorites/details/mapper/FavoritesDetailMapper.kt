/*
 * Converts a favorites API response into feed section items for the paged favorites list, with one
 * item per result in the same order.
 */
package gpm.tnt_premier.featureFavorites.details.mapper

import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.objects.feed.SectionItem
import javax.inject.Inject

class FavoritesDetailMapper @Inject constructor() {
    fun mapUma(favoritesResponse: FavoriteArrayResponse): List<SectionItem> {
        return favoritesResponse.results.map {
            // The fourth argument is passed by position and set to false; the id is the object's
            // id converted to text.
            SectionItem(
                id = it.`object`.id.toString(),
                title = it.`object`.name,
                imageUrl = it.`object`.picture,
                false,
                labels = it.labels
            )
        }
    }
}
