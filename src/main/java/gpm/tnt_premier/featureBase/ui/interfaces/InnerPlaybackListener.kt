/*
 * Contract for receiving inner playback events, one callback per event.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

import gpm.tnt_premier.featureBase.models.innerPlayback.InnerPlaybackEvent

interface InnerPlaybackListener {
    fun onInnerPlaybackEvent(event: InnerPlaybackEvent)
}
