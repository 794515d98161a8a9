/*
 * Builds the card_download_series event from a content id and type that may both be null. They go
 * under af_content_id and af_content_type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDownloadSeries(
    contentId: String?,
    contentType: String?,
) : AbstractEvent("card_download_series") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
    }
}
