/*
 * Extends IPlayerController with the current player and provider, configuration, seeking and
 * reloading; both properties are nullable, so callers must handle their absence.
 */
package tech.galvatix.player.common.presentation.presenter

import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.view.IPlayerController

interface PlayerPresenterInput : IPlayerController {
    val player: UmaExoPlayer?

    val provider: Provider?

    fun setConfig(config: BaseUmaConfig)
    fun seek(time: Long, quiet: Boolean)
    fun reload()

}
