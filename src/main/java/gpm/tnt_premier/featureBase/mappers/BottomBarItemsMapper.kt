/*
 * Turns the profile config response into bottom bar items, or an empty list when the result or its
 * tab bar is absent. Null entries and entries with neither a feed id nor a URL are dropped, and
 * missing strings become empty.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.tabBar.RootBottomBarItem

import javax.inject.Inject

class BottomBarItemsMapper @Inject constructor() {

    /**
     * labelText repeats the title only when showTitle is true; null or false gives an empty label.
     */
    fun map(response: ProfileConfigResponse): List<RootBottomBarItem> {
        return response.result
            ?.tabBar
            ?.filterNotNull()
            ?.filter { it.feedId != null || it.url != null }
            ?.map { item ->
                RootBottomBarItem(
                    feedId = item.feedId?.toString().orEmpty(),
                    url = item.url.orEmpty(),
                    title = item.title ?: "",
                    imageUrl = item.image?.url ?: "",
                    target = item.target(),
                    labelText = if (item.showTitle == true) item.title.orEmpty() else ""
                )
            }
            ?: emptyList()
    }

}
