/*
 * Click handler for one showcase item. Only a ShowcaseSportBannerItem reaches onClick, together
 * with position, and it goes as a copy with its first two components kept. Any other item type
 * does nothing.
 */
package valvovia

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

class SportBannerClickAction(
    @JvmField val item: ShowcaseItem<*>,
    @JvmField val onClick: Function2<ShowcaseItem.ShowcaseSportBannerItem, Int, Unit>,
    @JvmField val position: Int,
) : Function0<Unit> {
    override fun invoke() {
        val bannerItem = item as? ShowcaseItem.ShowcaseSportBannerItem
        // Same banner with its third property set
        val clickedItem = bannerItem?.copy(bannerItem.component1(), bannerItem.component2(), true)
        if (clickedItem != null) {
            onClick.invoke(clickedItem, position)
        }
    }
}
