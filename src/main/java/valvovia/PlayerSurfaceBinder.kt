/*
 * Two suspending extensions that keep a PlayerSurfaceView in step with a PlaybackProvider's flows;
 * each one suspends until its flow ends or the coroutine is cancelled.
 */
package valvovia

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.surface.common.PlayerSurfaceView

internal suspend fun PlayerSurfaceView.bindPlayerInfo(provider: PlaybackProvider) {
    provider.currentPlayerInfo.collect {
        // The emitted value is not used; each emission applies the provider's playerId again as
        // the surface drawable and id.
        this@bindPlayerInfo.player.onNext { p ->
            p.context.setSurfaceDrawable(provider.playerId)
            p.context.setSurfaceId(provider.playerId)
        }
    }
}

internal suspend fun PlayerSurfaceView.bindVideoAspectRatio(provider: PlaybackProvider) {
    provider.videoAspectRatio.collect {
        this@bindVideoAspectRatio.setVideoAspectRatio(it)
    }
}
