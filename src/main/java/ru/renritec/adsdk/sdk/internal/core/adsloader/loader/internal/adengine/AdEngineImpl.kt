/*
 * Bridges one video's ad state machine to an event bus. Calls to activate, deactivate and the
 * load-result method pass straight into the AdEngineFSM, while the machine's callbacks come back
 * through the Listener methods and are emitted as AdEngine events tagged with this videoId.
 * Assigning the listener in init makes the machine report its current ad playback state at once,
 * so constructing the engine already emits one update event.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine

import android.app.Application
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.sdk.internal.common.clazz.base.KillableObject
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineCompletedEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event.AdEngineUpdateAdPlaybackStateEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

@OptIn(UnstableApi::class)
internal class AdEngineImpl(
    override val videoId: VideoId,
    application: Application,
    player: ExoPlayer,
    advertItemPlaylist: ImmutableArray<AdvertItemAdGroup>,
    initialAdPlaybackState: AdPlaybackState,
    private val adEngineEventBusTx: EventBusTx<AdEngineEvent>,
) : KillableObject(), AdEngine, AdEngineFSM.Listener {
    /**
     * Declared before fsm because property initializers run in declaration order and the fsm
     * initializer reads this tag.
     */
    override val tag = "[$videoId] AdEngine"

    private val fsm = AdEngineFSM(
        parentLogTag = tag,
        videoId = videoId,
        initialAdPlaybackState = initialAdPlaybackState,
        application = application,
        player = player,
        advertItemPlaylist = advertItemPlaylist,
    )

    init {
        // The listener setter pushes the current ad playback state, so this line emits the first
        // update event; it must run after the fsm initializer above.
        fsm.listener = this
    }

    override fun activate() {
        fsm.activate()
    }

    override fun deactivate() {
        fsm.deactivate()
    }

    override fun media3LoadResultEventReceived(event: Media3LoadResultEvent) {
        fsm.media3LoadResultEventReceived(event)
    }

    override fun updatePlaybackState(adPlaybackState: AdPlaybackState) {
        adEngineEventBusTx.emit(
            AdEngineUpdateAdPlaybackStateEvent(
                videoId = videoId,
                adPlaybackState = adPlaybackState,
            ),
        )
    }

    /**
     * Called when a state machine transition yields no next state.
     */
    override fun onCompleted() {
        adEngineEventBusTx.emit(
            AdEngineCompletedEvent(
                videoId = videoId,
            ),
        )
    }

    /**
     * Killing the machine first clears its listener, so no events reach the bus after this.
     */
    override fun onKill() {
        fsm.kill()
    }
}
