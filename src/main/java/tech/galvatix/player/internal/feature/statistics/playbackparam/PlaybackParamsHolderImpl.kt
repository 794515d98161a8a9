/*
 * Builds PlaybackParam values from player events 4 and 13 and passes each new value to every
 * registered listener. Event 4 creates a fresh param from the Content in the bundle, and event 13
 * keeps the content fields but draws a new playback id. Listeners are notified before
 * playbackParam is updated, so during the callback the property still holds the previous value.
 */
package tech.galvatix.player.internal.feature.statistics.playbackparam

import kotlin.random.Random

import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle

internal class PlaybackParamsHolderImpl : PlaybackParamsHolder {

    /**
     * Returned by playerEvents, so only these two event codes are requested.
     */
    private val eventTypes = intArrayOf(4, 13)
    private val listeners = arrayListOf<PlaybackParamsHolder.PlaybackParamsChangeListener>()

    override var playbackParam: PlaybackParam? = null

    override fun addListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.remove(listener)
    }

    override fun removeAllListeners() {
        listeners.clear()
    }

    override val playerEvents: IntArray
        get() = eventTypes

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                // Without a Content under key 1 the event is ignored and the previous param stays.
                val content = data?.get(1) as? Content
                    ?: return
                PlaybackParam(
                    playbackId = Random.nextLong(0, 4294967295),
                    contentId = content.id,
                    playbackLive = content.isLive,
                ).also { param ->
                    listeners.forEach {
                        it.onPlaybackParamsChanged(param)
                    }
                    playbackParam = param
                }
            }

            13 -> {
                // If no param exists yet, let yields null, no listener is called and playbackParam
                // stays null.
                playbackParam?.let { param ->
                    val newParam = param.copy(playbackId = Random.nextLong(0, 4294967295))
                    newParam.also { changedParam ->
                        listeners.forEach {
                            it.onPlaybackParamsChanged(changedParam)
                        }
                    }
                }.also { param ->
                    playbackParam = param
                }
            }
        }
    }
}
