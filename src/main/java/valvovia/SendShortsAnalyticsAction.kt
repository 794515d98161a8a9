/*
 * Reports a shorts page view on every call, and a player video request only when the state's video
 * has a tv data id.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.shorts.PremsPageViewEvent
import gpm.tnt_premier.feature.analytics.events.shorts.VideoRequestPremsPlayerEvent
import one.premier.features.shorts.presentationlayer.stores.ShortsStore

fun sendShortsAnalytics(state: ShortsStore.State, lastContentId: String) {
    // A missing video or id is sent as the text null, since toString on null returns that.
    PremsPageViewEvent(
        state.video?.videoId.toString(),
        state.video?.tvData?.id.toString()
    ).send()

    if (state.video?.tvData?.id != null) {
        VideoRequestPremsPlayerEvent(
            state.video?.tvData?.id.toString(),
            state.video?.videoId.toString(),
            lastContentId,
            "1.9.2"
        ).send()
    }
}
