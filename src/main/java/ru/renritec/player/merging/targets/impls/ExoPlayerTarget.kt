/*
 * Builds an ExoPlayer target: a media3 ExoPlayer is created synchronously in initializeInternal
 * and returned as the Initialized status, and when the root player starts switching away from this
 * player its video surface is cleared.
 */
package ru.renritec.player.merging.targets.impls

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.base.BasePlayerTarget

@OptIn(UnstableApi::class)
class ExoPlayerTarget(
    private val context: Context,
    private val targetTag: String = DEFAULT_TARGET_TAG,
    /**
     * Конфигуратор для создаваемого экземпляра плеера
     */
    private val configurator: ExoPlayer.Builder.() -> Unit = {},
    /**
     * Нужно ли сразу создать экземпляр ExoPlayer.
     */
    isNeedInitializeImmediately: Boolean = true
) : BasePlayerTarget<ExoPlayer>() {

    // Runs the non-forced base initialize from the constructor, so the player build starts during
    // construction unless immediate creation is turned off.
    init {
        if (isNeedInitializeImmediately) initialize(false)
    }

    @OptIn(UnstableApi::class)
    override fun initializeInternal(): PlayerTarget.Status<ExoPlayer> {
        // Defaults are handled audio focus, 10-second seek steps and pausing when audio becomes
        // noisy; the configurator runs after them, so it can override any of these.
        val player = ExoPlayer
            .Builder(context)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .setHandleAudioBecomingNoisy(true)
            .apply(configurator)
            .build()
        return PlayerTarget.Status.Initialized(player)
    }

    override val tag: String
        get() = targetTag

    override fun onStartPlayerSwitching(currentPlayer: Player, switchingPlayer: Player) {
        if (currentPlayer == player) {
            player?.clearVideoSurface()
        }
    }

    companion object {

        const val DEFAULT_TARGET_TAG = "EXO_PLAYER"
    }
}
