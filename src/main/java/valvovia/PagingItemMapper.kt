/*
 * Bundles several callbacks over one LazyPagingItems source into a single function object, with
 * mode selecting the behavior. The behaviors are string keys for card groups and short videos,
 * impression items for history and film entries, and a refresh on error actions. Each branch casts
 * its argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package valvovia

import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

class PagingItemMapper(
    private val items: LazyPagingItems<*>,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // peek reads the item at the index without triggering a page load, and a null item yields
        // the empty-string key.
        0 -> (items.peek(p1 as Int) as ResultsItemCardgroup?)?.id
            ?: ""
        1 -> {
            val data = p1 as CardImpressionData

            // Takes the first history entry whose video id equals data.data when that is a String.
            // If none matches, mediaId becomes the text "null".
            val category = items.itemSnapshotList
                .find { (it as VideoViewHistory?)?.video?.id == data.data as? String } as VideoViewHistory?

            AbstractImpressionEvent.Data.Item(
                position = data.index.toString(),
                mediaId = category?.video?.id.toString(),
                mediaType = getFullContentType(
                    category?.video?.tv?.type?.name,
                    category?.typeInfo?.name
                )
            )
        }

        2 -> {
            val data = p1 as CardImpressionData
            val item = items.itemSnapshotList.getOrNull(data.index) as Film?
            item?.let {
                AbstractImpressionEvent.Data.Item(
                    position = (data.index - 1).toString(),
                    categoryId = it.id,
                    mediaType = it.type?.name
                )
            }
        }

        3 -> {
            (items.peek(p1 as Int) as ShortVideo?)?.videoId ?: ""
        }

        else -> {
            val error = p1 as ErrorAction
            // Errors tagged "downloads" are ignored, and any other tag reloads the paging data.
            // The branch always returns Unit.
            if (error.tag != "downloads") {
                items.refresh()
            }
            Unit
        }
    }
}
