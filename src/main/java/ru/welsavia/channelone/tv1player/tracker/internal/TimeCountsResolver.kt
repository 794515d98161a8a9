/*
 * Declares callbacks for player state changes and a map of timer values keyed by Mustache, with a
 * reset for one key and a release.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.url.Mustache

interface TimeCountsResolver {

    val timerValues: Map<Mustache, String>

    fun onTimeChanged()

    fun onGoToBackground()

    fun onBuffering(isBuffering: Boolean)
    fun onInitialBuffering()
    fun onPaused()
    fun onResume()

    fun onMainContentStarted()
    fun onBlackoutStarted()
    fun onAdStarted()

    fun onPlayerInitBeforeStreamStart()

    fun resetTimer(mustache: Mustache)

    fun release()
}
