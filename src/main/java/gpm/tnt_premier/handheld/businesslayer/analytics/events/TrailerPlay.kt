/*
 * Analytics event for trailer playback start, tagged with a content type and id that may be null.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class TrailerPlay(contentType: String?, contentId: String?) : AbstractEvent("trailer_play") {
    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
    }
}
