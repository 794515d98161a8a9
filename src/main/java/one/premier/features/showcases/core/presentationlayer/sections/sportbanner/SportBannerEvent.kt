package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

/**
 * Событие SportBanner из бизнес-логики.
 */
sealed interface SportBannerEvent {

    /**
     * Указывает текущий индекс для элемента индикатора.
     *
     * @param index новый текущий индекс.
     */
    data class UpdateIndicatorCurrentIndex(val index: Int) : SportBannerEvent

    /**
     * Указывает количество страниц в индикаторе навигации.
     *
     * @param count новое количество страниц.
     */
    data class SetIndicatorPageCount(val count: Int) : SportBannerEvent
}
