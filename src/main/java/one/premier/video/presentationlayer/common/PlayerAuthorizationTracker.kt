/*
 * Records whether the user was unauthorized on entering the player, so that the banner refreshes
 * once if they come back authorized.
 */
package one.premier.video.presentationlayer.common

class PlayerAuthorizationTracker {

    private var entryRecorded = false
    private var entryAuthorized: Boolean? = null

    fun markPlayerEntryState(isAuthorized: Boolean) {
        entryRecorded = true
        entryAuthorized = isAuthorized
    }

    fun shouldRefreshBannerAfterPlayerAuthorization(isAuthorized: Boolean): Boolean {
        if (!entryRecorded) return false

        // Entry state is cleared on read, so a second check without a new mark returns false.
        entryRecorded = false
        val unauthorizedAtEntry = entryAuthorized == false
        entryAuthorized = null

        return unauthorizedAtEntry && isAuthorized
    }
}
