/*
 * Builds the card_watch_tap event from a required content id and type, put under af_content_id and
 * af_content_type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardWatchTap(
    content_id: String,
    content_type: String,
) : AbstractEvent("card_watch_tap") {

    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
