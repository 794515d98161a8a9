/*
 * Builds the card_open event from a nullable content type and a flag for whether the opened item
 * is a trailer.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardOpen(contentType: String?, isTrailer: Boolean) : AbstractEvent("card_open") {

    init {
        put("af_content_type", contentType)
        // is_trailer is sent as a number rather than a boolean: true becomes 1 and false becomes
        // 0.
        put("is_trailer", if (isTrailer) 1 else 0)
    }
}
