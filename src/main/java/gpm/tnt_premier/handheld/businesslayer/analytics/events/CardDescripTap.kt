/*
 * Builds the card_descrip_tap event, which carries only the content type under af_content_type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardDescripTap(
    content_type: String,
) : AbstractEvent("card_descrip_tap") {

    init {
        put("af_content_type", content_type)
    }
}
