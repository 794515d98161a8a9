/*
 * Builds the card_download_tap event from a required content id and a nullable type, put under the
 * shared af_ keys.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDownloadTap(
    content_id: String,
    content_type: String?,
) : AbstractEvent("card_download_tap") {

    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
