/*
 * Builds the card_trailer_tap event. Both the content id and the type must be non-null, and they
 * go under the af_ keys.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardTrailerTap(
    content_id: String,
    content_type: String,
) : AbstractEvent("card_trailer_tap") {

    init {
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }
}
