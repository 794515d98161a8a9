/*
 * Reacts to content card events only while the fragment is at least STARTED, showing a profile
 * restriction or a not-found page; other events are ignored.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.lifecycle.Lifecycle
import one.premier.video.presentationlayer.contentcard.actions.ContentCardEvents

suspend fun ContentDetailsFragment.ContentCardEventsHandler(event: ContentCardEvents) {
    // Events that arrive before start or after stop are dropped, not queued.
    if (!lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )
    ) {
        return
    }
    when (event) {
        is ContentCardEvents.RestrictedContent -> {
            holder?.showProfileRestrict()
        }

        is ContentCardEvents.ShowPageNotFound -> {
            holder?.contentCardComponent?.showPageNotFound()
        }

        else -> Unit
    }
}
