/*
 * A read-only view of SDK settings: an optional breadcrumb sender, a flag and a MediaItem-to-id
 * function, plus shared constants for timeouts, VAST wrapper depth, ad breaks per group and the
 * waterfall template delimiter.
 */
package ru.renritec.adsdk.sdk.internal.core.settings.repository

import androidx.media3.common.MediaItem
import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent

internal interface SettingsRepository {

    /**
     * Null means no sender has been set.
     */
    val breadcrumbEventSender: ((BreadcrumbEvent) -> Unit)?
    val saveAdStateWhenLeaveVideoFlag: Boolean
    val videoIdExtractor: (MediaItem) -> String

    companion object {

        const val DEFAULT_AD_TIMEOUT_MS: Long = 2000
        const val DEFAULT_XML_TIMEOUT_MS: Long = 2000

        const val DEFAULT_COUNT_XML_UNZIP: Int = 1

        const val MAX_VAST_WRAPPER_DEPTH: Int = 4
        const val MAX_AD_BREAKS_IN_AD_GROUP: Int = 5

        const val WATERFALL_URL_TEMPLATE_DELIMITER: Char = '#'
    }
}
