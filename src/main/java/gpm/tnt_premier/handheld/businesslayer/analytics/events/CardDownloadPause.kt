/*
 * Builds the card_download_pause event. The content id must be non-null, the type may be null, and
 * both go under the af_ keys.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDownloadPause(
    content_id: String,
    content_type: String?,
) : AbstractEvent("card_download_pause") {

    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
