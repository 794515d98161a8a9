/*
 * Builds the card_episode_tap event. The constructor takes the id before the type, so callers must
 * pass arguments in that order.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class CardEpisodeTap(
    contentId: String?,
    contentType: String?
) : AbstractEvent("card_episode_tap") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
    }
}
