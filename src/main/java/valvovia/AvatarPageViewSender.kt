/*
 * Sends one page-view event for the profile avatar path.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.PageViewEvent

internal class AvatarPageViewSender {
    suspend fun send() {
        PageViewEvent("me/new-profile/avatar").send()
    }
}
