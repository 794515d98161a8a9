/*
 * Turns each bridge event from the web player into the public feed event: both click kinds pass on
 * the slug, while pause and play become a play-button click carrying false or true.
 */
package tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events

import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent

internal fun WebApiEvent.mapToVideoplatformEvent(): VideoplatformFeedEvent {
    // With no else branch, each new WebApiEvent subtype needs its own branch here.
    return when (this) {
        is WebApiEvent.ClickTitle -> {
            VideoplatformFeedEvent.OnVideoOpenClick.Title(payload.slug)
        }

        is WebApiEvent.ClickWatch -> {
            VideoplatformFeedEvent.OnVideoOpenClick.ButtonWatch(payload.slug)
        }

        is WebApiEvent.PlayerPause -> {
            VideoplatformFeedEvent.OnPlayButtonClick(false)
        }

        is WebApiEvent.PlayerPlay -> {
            VideoplatformFeedEvent.OnPlayButtonClick(true)
        }

        is WebApiEvent.PlayerReady -> {
            VideoplatformFeedEvent.OnPlayerReady
        }

        is WebApiEvent.OnVolumeClick -> {
            VideoplatformFeedEvent.OnSoundButtonClick(payload.volume)
        }
    }
}
