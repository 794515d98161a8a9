package ru.renritec.adsdk.api.analytics.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * This annotation is dropped after compilation. It only documents that a String is expected to be
 * one of these values.
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class AnalyticsEvent {
    public companion object {
        /**
         * Constant names and sent values can differ, e.g. REQUEST sends "adsend". Consumers must
         * match on the value, not the name.
         */
        public const val ANALYTICS_EVENT_AD_PLAYLIST_RECEIVED: String = "ad_rule_response"
        public const val ANALYTICS_EVENT_AD_RECEIVE: String = "adreceive"

        public const val ANALYTICS_EVENT_AD_START: String = "adstart"
        public const val ANALYTICS_EVENT_AD_REQUEST: String = "adsend"
        public const val ANALYTICS_EVENT_AD_CLICK: String = "ad_click"
        public const val ANALYTICS_EVENT_AD_25: String = "ad_25"
        public const val ANALYTICS_EVENT_AD_50: String = "ad_50"
        public const val ANALYTICS_EVENT_AD_75: String = "ad_75"
        public const val ANALYTICS_EVENT_AD_END: String = "ad_end"
        public const val ANALYTICS_EVENT_AD_ERROR: String = "ad_error"

        public const val ANALYTICS_EVENT_AD_SKIP: String = "ad_skip"
        public const val ANALYTICS_EVENT_AD_END_CLOSE: String = "ad_end_close"

        public const val MRC_50_1_SEC: String = "mrc_imp_ad_50_1_sec" // 1 секунда, если 50% фрагментов рекламы были в зоне видимости
        public const val MRC_50_2_SEC: String = "mrc_imp_ad_50_2_sec" // 2 секунды, если 50% фрагментов рекламы были в зоне видимости
        public const val MRC_100_1_SEC: String = "mrc_imp_ad_100_1_sec" // 1 секунда, если 100% фрагментов рекламы были в зоне видимости
        public const val MRC_100_2_SEC: String = "mrc_imp_ad_100_2_sec" // 2 секунды, если 100% фрагментов рекламы были в зоне видимости
    }
}
