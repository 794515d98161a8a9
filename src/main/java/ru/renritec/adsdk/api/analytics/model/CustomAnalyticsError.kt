/*
 * Integer codes for custom analytics errors, grouped under a marker annotation.
 */
package ru.renritec.adsdk.api.analytics.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source retention drops the marker after compilation, so nothing checks it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class CustomAnalyticsError {
    public companion object {
        public const val ANALYTICS_ERROR_GENERAL_ERROR: Int = 1000
        public const val ANALYTICS_ERROR_SSP_REQUEST_TIMEOUT: Int = 1408
    }
}
