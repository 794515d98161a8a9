/*
 * Suspending callback that reports a banner impression for a shown page. It maps the page index to
 * a showcase item and reads that item's SportBannerState. It then sends a
 * ContentElementShowBannerEvent with the current and previous screen names.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowBannerEvent
import gpm.tnt_premier.objects.SportBannerState
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

internal class ShowBannerEventLambda(
    private val items: ImmutableList<ShowcaseItem>,
) : suspend (Int) -> Unit {

    override suspend fun invoke(index: Int) {
        // Maps the page index onto an index of the item list
        val filteredIndex = Math.floorMod(index - 1073741822, items.size)
        // If no item is found, the state is null, and its channelId and id are sent as the text
        // "null" because toString is called on null.
        val bannerState = items.getOrNull(filteredIndex)?.item as SportBannerState?
        val event =
            ContentElementShowBannerEvent(
                listOf(
                    AbstractImpressionEvent.Data.Item(
                        filteredIndex.toString(),
                        bannerState?.channelId.toString(),
                        null,
                        bannerState?.id.toString(),
                        null,
                    ),
                ),
                Analytics.screenSource?.currentScreenName,
                Analytics.screenSource?.prevScreenName,
            )
        event.send()
    }
}
