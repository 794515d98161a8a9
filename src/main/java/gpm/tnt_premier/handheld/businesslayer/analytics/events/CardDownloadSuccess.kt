/*
 * Analytics event named card_download_success that records the content type and content id.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDownloadSuccess(content_id: String, content_type: String): AbstractEvent("card_download_success") {
    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
