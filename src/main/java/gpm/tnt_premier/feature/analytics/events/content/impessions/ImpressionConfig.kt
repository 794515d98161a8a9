package gpm.tnt_premier.feature.analytics.events.content.impessions

/**
 * Конфиг со всему настройками необходимыми для подсчета видимых элементов
 */
object ImpressionConfig {
    /**
     * Same 1000 as SCROLL_DEBOUNCE. The visibility ratios below are whole percentages, not
     * fractions from 0 to 1.
     */
    const val COLLECTING_TIME: Long = 1000

    /**Сколько итемов отправляется за одно событие**/
    const val CHUNK_SIZE = 10

    /**Сколько видно холдера в процентах**/
    const val ITEM_VISIBILITY_RATIO = 95

    /**Сколько видно ряда в процентах**/
    const val LIST_VISIBILITY_RATIO = 80

    /** ограничение на отправку событий show в миллисекундах**/
    const val SCROLL_DEBOUNCE: Long = 1000L
}
