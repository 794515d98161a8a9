/*
 * Analytics event users_favorite_add that records the given content type under the af_content_type
 * key.
 */
package gpm.tnt_premier.features.video.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class UsersFavoriteAdd(
    content_type: String,
) : AbstractEvent(
    "users_favorite_add"
) {
    init {
        put("af_content_type", content_type)
    }
}
