/*
 * Callable that maps each card impression to an event item. It drops items the mapper returns null
 * for and items already in the excluded set, then adds the rest to the shared target set. Because
 * the target is a set, items it already holds are not added again.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import java.util.concurrent.CopyOnWriteArraySet

internal class ImpressionDataCollector(
    private val target: CopyOnWriteArraySet<AbstractImpressionEvent.Data.Item>,
    private val mapper: (CardImpressionData) -> AbstractImpressionEvent.Data.Item?,
    private val excluded: CopyOnWriteArraySet<AbstractImpressionEvent.Data.Item>,
) : (List<CardImpressionData>) -> Unit {
    override fun invoke(impressionDataList: List<CardImpressionData>) {
        target.addAll(
            impressionDataList
                .mapNotNull(mapper)
                .filter { it !in excluded },
        )
    }
}
