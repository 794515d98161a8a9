package gpm.tnt_premier.feature.analytics.impressions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Интерфейс для отслеживания показов галерей и карточек
 */
interface IImpressionHelper {

    /**
     * Инициализация отслеживания для экрана
     */
    fun startImpressionTracking(screen: String, prevScreen: String?)

    /**
     * Отслеживание показа элемента секции
     */
    fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: CardImpressionData)

    /**
     * Элементы, у которых загружено изображение
     */
    val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>

    /**
     * Очистка отслеживаемых элементов
     */
    fun clearTrackedItems()
}
