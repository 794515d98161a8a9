/*
 * Builds the card_season_tap event. The season number is sent as given text under season_num, next
 * to a nullable content type.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardSeasonTap(
    seasonNum: String,
    contentType: String?
) : AbstractEvent("card_season_tap") {

    init {
        put("af_content_type", contentType)
        put("season_num", seasonNum)
    }
}
