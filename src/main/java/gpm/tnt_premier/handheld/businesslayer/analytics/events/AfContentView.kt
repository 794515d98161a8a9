/*
 * Builds the af_content_view event from a nullable content type and id. Both keys are put even
 * when a value is null.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfContentView(
    contentType: String?,
    contentId: String?,
) : AbstractEvent("af_content_view") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
    }
}
