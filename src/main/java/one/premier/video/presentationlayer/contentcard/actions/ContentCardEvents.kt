package one.premier.video.presentationlayer.contentcard.actions

import one.premier.base.flux.IEvent

/**
 * One-off events of the content card, handled by the screen (ContentCardEventsHandler).
 */
sealed class ContentCardEvents : IEvent {
    data object RestrictedContent : ContentCardEvents()
    data object ShowPageNotFound : ContentCardEvents()
}
