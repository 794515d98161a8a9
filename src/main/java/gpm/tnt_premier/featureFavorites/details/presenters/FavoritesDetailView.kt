/*
 * Paging view contract for favorites details, adding loader start and stop calls and a way to
 * empty the list.
 */
package gpm.tnt_premier.featureFavorites.details.presenters

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface FavoritesDetailView : PagingView<SectionItem> {
    fun startLoading()

    fun stopLoading()

    fun clearAdapter()
}
