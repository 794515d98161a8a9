/*
 * Analytics event for a share action, recording the content type and the shared object, which is
 * content unless the caller passes the video constant.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class UsersShare(content_type: String,share_object: String = SHARE_OBJECT_CONTENT) : AbstractEvent("users_share") {
    companion object {
        const val SHARE_OBJECT_VIDEO : String = "video"
        const val SHARE_OBJECT_CONTENT : String ="content"
    }
    init {
        put("af_content_type",content_type)
        put("share_object",share_object)
    }
}
