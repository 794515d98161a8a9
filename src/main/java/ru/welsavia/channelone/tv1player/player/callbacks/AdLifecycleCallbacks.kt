/*
 * Callbacks for ad playback events: start, pause, completion, errors by ad type, and pre-roll
 * attempts.
 */
package ru.welsavia.channelone.tv1player.player.callbacks

import ru.welsavia.channelone.tv1player.player.model.AdType

interface AdLifecycleCallbacks {
    fun onAdCompleted()
    fun onAdError(adType: AdType)
    fun onAdPaused()
    fun onAdStarted()
    fun onTryToShowCatchupPreRoll()
    fun onTryToShowPreRoll()
}
