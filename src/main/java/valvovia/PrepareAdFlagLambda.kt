package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

// Prepares the ad and stores whether preparation succeeded.
class PrepareAdFlagLambda(
    private val isPrepared: Ref.BooleanRef,
    private val sync: VtvAdSdkSync,
) : suspend () -> Unit {

    /**
     * The flag is written to the shared ref, so the caller reads it after this finishes.
     */
    override suspend fun invoke() {
        isPrepared.element = sync.prepareAd()
    }
}
