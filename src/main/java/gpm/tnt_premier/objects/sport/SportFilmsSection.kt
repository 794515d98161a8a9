/*
 * Defines the sport film section with order number 3. Its items wrap a card-group entry together
 * with the section title and order, and WatchAll is a separate Item subtype carrying the same
 * data.
 */
package gpm.tnt_premier.objects.sport

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlin.math.min

class SportFilmsSection : SportSection() {
    override val title = "Спортивный PREMIER"

    open class Item(
        val item: ResultsItemCardgroup,
        val sportSectionTitle: String,
        val sportSectionOrderNumber: Int,
    ) : SportSection.Item {
        override fun toString(): String {
            val objectName = item.objectApi?.name ?: ""
            // name is cut to at most 20 characters
            val cutted = objectName.substring(0, min(objectName.length, 20))
            // A name of 25 characters is cut to its first 20. A missing objectApi or name gives an
            // empty cut.
            return "SportFilmsSection.Item@${hashCode()}(id:${item.id} name:${cutted})"
        }
    }

    class WatchAll(
        item: ResultsItemCardgroup,
        sportSectionTitle: String,
        sportSectionOrderNumber: Int,
    ) : SportFilmsSection.Item(
        item = item,
        sportSectionTitle = sportSectionTitle,
        sportSectionOrderNumber = sportSectionOrderNumber,
    )

    override var orderNumber = 3
}
