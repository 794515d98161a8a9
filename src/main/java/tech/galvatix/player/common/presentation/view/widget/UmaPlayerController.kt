/*
 * Implements the public player controller by delegating every property and command to the
 * presenter. Values are read fresh on each access, with nothing cached here. Internal members add
 * module-only access to the player's playWhenReady and buffered percentage, a quiet seek, config
 * updates and reload. Since every read goes straight through, results follow whatever the
 * presenter and its current player report at that moment.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context

import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.pub.view.UmaPlayerState

internal class UmaPlayerController(
    val context: Context?,
    val presenter: PlayerPresenterInput
) : IPlayerController {

    override val time: Long
        get() = presenter.getTime()
    override val duration: Long
        get() = presenter.getDuration()
    override val isPlaying: Boolean
        get() = presenter.isPlaying()
    override val isBuffering: Boolean
        get() = presenter.isBuffering()
    override val state: UmaPlayerState
        get() = presenter.getState()
    /**
     * Null whenever the presenter currently returns no player.
     */
    internal val playWhenReady: Boolean?
        get() = presenter.getPlayer()?.playWhenReady
    override var volume: Float
        get() = presenter.getVolume()
        set(value) = presenter.setVolume(value)
    override var currentQuality: Quality?
        get() = presenter.getCurrentQuality()
        set(value) = presenter.setCurrentQuality(value)
    override val availableQualities: List<Quality>
        get() = presenter.getAvailableQualities()
    override var currentCaptions: Caption?
        get() = presenter.getCurrentCaptions()
        set(value) = presenter.setCurrentCaptions(value)
    override val availableCaptions: List<Caption>
        get() = presenter.getAvailableCaptions()
    override var isMuted: Boolean
        get() = presenter.isMuted()
        set(value) = presenter.setMuted(value)
    override val isLive: Boolean
        get() = presenter.isLive()
    /**
     * Passes false as the seek flag. seekQuiet below makes the same call with true.
     */
    override fun seek(time: Long) = presenter.seek(time, false)
    override fun seekRelative(deltaTime: Long) = presenter.seekRelative(deltaTime)
    override fun play() = presenter.play()
    override fun pause() = presenter.pause()
    override fun release() = presenter.release()
    /**
     * This overload passes no provider; the next one also forwards a provider. In both, position
     * may be null.
     */
    override fun load(inputContent: InputContent, position: Long?) =
        presenter.load(inputContent, position)

    override fun load(
        inputContent: InputContent,
        provider: Provider?,
        position: Long?
    ) = presenter.load(inputContent, provider, position)

    /**
     * Spreads the event codes back into a vararg so the presenter receives them unchanged.
     */
    override fun subscribe(eventListener: EventListener, vararg events: Int) =
        presenter.subscribe(eventListener, *events)

    /**
     * Null when the presenter returns no player, the same as playWhenReady.
     */
    internal val bufferedPercentage: Int?
        get() = presenter.getPlayer()?.getBufferedPercentage()

    fun seekQuiet(time: Long) {
        presenter.seek(time, true)
    }

    internal fun setConfig(config: BaseUmaConfig) {
        presenter.setConfig(config)
    }

    /**
     * Delegates straight to the presenter and keeps no state here.
     */
    internal fun reload() {
        presenter.reload()
    }
}
