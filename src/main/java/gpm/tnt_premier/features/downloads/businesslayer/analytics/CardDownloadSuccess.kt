/*
 * Builds the analytics event sent when a card download succeeds, tagged with the content type and
 * id.
 */
package gpm.tnt_premier.features.downloads.businesslayer.analytics

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDownloadSuccess(content_id: String, content_type: String) : AbstractEvent("card_download_success") {
    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
