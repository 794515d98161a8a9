/*
 * Extends PlayerController with the presenter's UmaExoPlayer and Provider, plus seek and reload.
 * isSeekFromRepeat defaults to false, and setConfig is declared again from PlayerController.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.view.PlayerController

internal interface PlayerPresenterInput : PlayerController {
    val player: UmaExoPlayer

    val provider: Provider

    fun seek(time: Long, quiet: Boolean, isSeekFromRepeat: Boolean = false)

    fun reload()

    override fun setConfig(config: BaseUmaConfig)
}
