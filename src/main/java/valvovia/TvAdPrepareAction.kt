package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

/**
 * Suspend action that prepares ad via VtvAdSdkSync.
 */
internal class TvAdPrepareAction(
    private val flag: Ref.BooleanRef,
    private val sync: VtvAdSdkSync,
) {

    suspend operator fun invoke() {
        // The result is written into the shared ref for the caller to read.
        flag.element = sync.prepareAd()
    }
}
