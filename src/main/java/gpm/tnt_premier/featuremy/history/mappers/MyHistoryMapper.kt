/*
 * Turns history entries into list items for display, one item per entry in the same order,
 * returned as a mutable ArrayList.
 */
package gpm.tnt_premier.featuremy.history.mappers

import bookmark.HistoryEntry
import historyitem.HistoryItem
import javax.inject.Inject
import resource.AppResources

internal class MyHistoryMapper @Inject constructor(
  private val resources: AppResources
) {

  fun mapToItems(items: List<HistoryEntry>): ArrayList<HistoryItem> {
    return ArrayList(items.map { mapToItem(it) })
  }

  private fun mapToItem(item: HistoryEntry): HistoryItem {
    // Brand falls back to the video's name when there is no owner. Progress is read as a fraction
    // and truncated, so 0.425 becomes 42 before percent formatting.
    return HistoryItem(
      title = item.video.title.orEmpty(),
      brand = item.video.owner?.name
          ?: item.video.name.orEmpty(),
      subtitle = item.subtitle.orEmpty(),
      progress = item.progress,
      progressText = resources.formatPercent((item.progress * 100).toInt()),
      timestamp = item.duration.toString(),
      source = item.source,
      type = item.type
    )
  }
}
