/*
 * One-off events for the seasons screen, currently only restricted content.
 */
package one.premier.video.presentationlayer.seasons.redesign

import one.premier.base.flux.IEvent

sealed class SeasonsEvents : IEvent {
    data object RestrictedContent : SeasonsEvents()
}
