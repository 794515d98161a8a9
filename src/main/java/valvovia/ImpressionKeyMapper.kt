/*
 * Maps a value to either a list key or an impression analytics item, as chosen by the integer
 * selector. Kinds 0, 2 and 3 read the value as a zero-based position and return a season number, a
 * section uuid or a section type. Kind 1 and any kind above 3 read it as card impression data and
 * build an item from the entry it points at. They return null when no entry or no supported card
 * is found.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.player.data.states.MssSeason
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * Ключи элементов списка и данные показов карточек; [kind] выбирает вариант.
 * Индекс показа отсчитывается от единицы.
 */
class ImpressionKeyMapper(
    val items: ImmutableList<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A non-Int value or an entry of another type throws ClassCastException, and a
            // position outside the list throws IndexOutOfBoundsException.
            0 -> return (items[value as Int] as MssSeason).number
            1 -> {
                val data = value as CardImpressionData
                // Index 1 reads items[0]; an index of 0, one past the end or a null entry yields
                // null through getOrNull and the nullable cast, but a non-null entry of another
                // type still throws.
                val catalogItem = items.getOrNull(data.index - 1) as CatalogItem? ?: return null
                return AbstractImpressionEvent.Data.Item(
                    _index = data.index.toString(),
                    _id = catalogItem.objectId.toString(),
                    _type = catalogItem.type.name,
                )
            }
            2 -> return (items[value as Int] as DisplaySection).sectionInfo.uuid
            3 -> return (items[value as Int] as DisplaySection).sectionInfo.type
            else -> {
                val data = value as CardImpressionData
                val showcaseItem = items.getOrNull(data.index - 1) as ShowcaseItem? ?: return null
                // Only three card types produce an item: card groups fall back to the object id as
                // the type when the nested object or its type is absent, channels always get the
                // type "live", and sport broadcasts pass no type.
                return when (val item = showcaseItem.item) {
                    is ResultsItemCardgroup -> AbstractImpressionEvent.Data.Item(
                        _index = data.index.toString(),
                        _type = item.objectApi?.type?.name ?: item.objectId.toString(),
                        _id = item.objectApi?.id,
                    )
                    is Channel -> AbstractImpressionEvent.Data.Item(
                        _index = data.index.toString(),
                        _id = item.id,
                        _type = "live",
                    )
                    is SportBroadcastState -> AbstractImpressionEvent.Data.Item(
                        _index = data.index.toString(),
                        _id = item.id.toString(),
                    )
                    else -> null
                }
            }
        }
    }
}
