/*
 * Binds the ad SDK's player to the player exposed by the merging player's EXO_PLAYER target, and
 * unbinds it on release.
 */
package one.premier.features.player.plugins.ad

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.merging.MergingPlayer

class AdSupportPluginForService : MediaSessionPlayerServicePlugin() {
    override fun onInit(playbackService: PlaybackService, player: MergingPlayer) {
        // If no target has this tag, nothing is collected; otherwise each distinct player change,
        // including null, goes first to setExoSourceOnAdPlugin, and only non-null players are then
        // bound, with collection running in serviceScope.
        player.getPlayerTargetByTag("EXO_PLAYER")
            ?.status
            ?.map { it.playerOrNull }
            ?.distinctUntilChanged()
            ?.onEach(::setExoSourceOnAdPlugin)
            ?.filterNotNull()
            ?.onEach { exo ->
                AdSdk.player.bind(exo)
            }
            ?.launchIn(serviceScope)
    }

    override fun release() {
        AdSdk.player.unbind()
    }
}
