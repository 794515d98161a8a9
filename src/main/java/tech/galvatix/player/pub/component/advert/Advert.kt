package tech.galvatix.player.pub.component.advert

/**
 * Класс рекламы [Advert] заключает в себе данные видео рекламы ([name]),
 * а также ссылку для получения XML с рекламой ([urlTemplate]),
 * таймаут времени ответа от рекламного сервера ([xmlTimeout]),
 * таймаут видео рекламы [adTimeout].
 */
public interface Advert {

    /**
     * Defaults paired with the nullable xmlTimeout and adTimeout. The creative default (3.0) is
     * longer than the XML response default (2.5).
     */
    public companion object {
        /**
         * Значение таймаута xml-ответа по умолчанию.
         */
        public const val DEFAULT_XML_TIMEOUT: Double = 2.5

        /**
         * Значение таймаута рекламного креатива по умолчанию.
         */
        public const val DEFAULT_CREATIVE_TIMEOUT: Double = 3.0
    }

    /**
     * Название видео рекламы
     */
    public val name: String

    /**
     * Ссылка для получения XML c рекламой
     */
    public val urlTemplate: String

    /**
     * Таймаут времени ответа от рекламного сервера
     */
    public val xmlTimeout: Double?

    /**
     * Таймаут видео рекламы
     */
    public val adTimeout: Double?
}
