package ru.renritec.adsdk.sdk.internal.core.adevent.model

import kotlin.annotation.AnnotationRetention

/**
 * VAST содержит в себе набор событий, которые мы можем на разных этапах вызывать.
 * AdEvent - набор этапов события.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class AdEvent {
    /**
     * SOURCE retention means the annotation leaves nothing at runtime; only these String constants
     * are used. Keep their spelling and case exactly. Impression and ClickTracking are capitalised
     * like the VAST element names, while the rest use lower camel case like VAST tracking event
     * values. In the mrc_ values the two numbers are visible area percent and seconds, so
     * MRC_50_2_sec means 50% visible for 2 seconds.
     */
    companion object {
        /**
         * Событие начала сегмента рекламы — воспроизведение вставки рекламного ролика началось.
         */
        const val AD_EVENT_START = "start"

        /**
         * Событие первой четверти проигрывания
         */
        const val AD_EVENT_FIRST_QUARTILE = "firstQuartile"

        /**
         * Событие середины проигрывания
         */
        const val AD_EVENT_MIDPOINT = "midpoint"

        /**
         * Событие третьей четверти проигрывания
         */
        const val AD_EVENT_THIRD_QUARTILE = "thirdQuartile"

        /**
         * Событие завершения сегмента рекламы — вставка рекламного ролика завершилась.
         */
        const val AD_EVENT_COMPLETE = "complete"

        /**
         * Событие на паузе — рекламный ролик был поставлен на паузу
         */
        const val AD_EVENT_PAUSE = "pause"

        /**
         * Событие возобновления воспроизведения — рекламный ролик был возобновлён после паузы и теперь продолжает воспроизведение
         */
        const val AD_EVENT_RESUME = "resume"

        /**
         * Событие показа рекламы — воспроизведение рекламного ролика началось
         */
        const val AD_EVENT_IMPRESSION = "Impression"

        /**
         * Событие закрытия баннера в рекламных целях.
         */
        const val AD_EVENT_CLOSE = "close"

        /**
         * Событие пропуска ролика
         */
        const val AD_EVENT_SKIP = "skip"

        /**
         * Событие раскрытия плеера
         */
        const val AD_EVENT_PLAYER_EXPAND = "playerExpand"

        /**
         * Событие сворачивания плеера
         */
        const val AD_EVENT_PLAYER_COLLAPSE = "playerCollapse"

        /**
         * Событие, вызываемое при отключении звука
         */
        const val AD_EVENT_MUTE = "mute"

        /**
         * Событие, вызываемое при включении звука
         */
        const val AD_EVENT_UNMUTE = "unmute"

        /**
         * Событие клика в рекламных целях
         */
        const val AD_EVENT_CLICK_TRACKING = "ClickTracking"
        /**
         * MRC - Media Rating Council события
         */
        // MRC 50% become visible for 1 sec
        const val MRC_50_1_sec = "mrc_imp_ad_50_1_sec"
        // MRC 50% become visible for 2 sec
        const val MRC_50_2_sec = "mrc_imp_ad_50_2_sec"
        // MRC 100% become visible for 1 sec
        const val MRC_100_1_sec = "mrc_imp_ad_100_1_sec"
        // MRC 100% become visible for 2 sec
        const val MRC_100_2_sec = "mrc_imp_ad_100_2_sec"
    }
}
