/*
 * Analytics event users_favorite_delete that records the given content type under the
 * af_content_type key.
 */
package gpm.tnt_premier.features.video.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class UsersFavoriteDelete(
    content_type: String,
) : AbstractEvent(
    "users_favorite_delete"
) {
    init {
        put("af_content_type", content_type)
    }
}
