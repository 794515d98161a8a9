package valvovia

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.ads.AdsLoader
import java.util.concurrent.atomic.AtomicReference
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.AdEngine

/**
 * What AdEngineRepositoryImpl keeps per video: the engine (null until made or after completion),
 * the AdsLoader listeners registered for the video, and the last ad state handed to them.
 */
@UnstableApi
internal class AdEngineEntry(val videoId: VideoId) {
    var engine: AdEngine? = null
    val media3Apis: MutableList<AdsLoader.EventListener> = mutableListOf()
    val adPlaybackState: AtomicReference<AdPlaybackState?> = AtomicReference(null)
}
