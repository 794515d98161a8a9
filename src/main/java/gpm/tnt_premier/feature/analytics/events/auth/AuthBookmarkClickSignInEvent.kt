/*
 * Bookmark variant of the element-click sign-in event. It adds channel, content type and content
 * id through putIsNotEmpty after the parent's fields are stored.
 */
package gpm.tnt_premier.feature.analytics.events.auth

class AuthBookmarkClickSignInEvent(channelId: String?, contentType: String?, contentId: String?) :
    AuthElementClickSignInEvent(AuthElementClickSignInEvent.ElementType.BOOKMARK) {
    init {
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_type", contentType)
        putIsNotEmpty("content_id", contentId)
    }
}
