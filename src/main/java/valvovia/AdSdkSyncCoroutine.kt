/*
 * Times an ad SDK sync: the shared flag box and the sync object go into an AdPrepareSyncAction,
 * which runs through measureLoadingTime.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

internal suspend fun PlayerAdManagerImpl.runAdSdkSync(
    isVastRequested: Ref.BooleanRef,
    adSdkSync: VtvAdSdkSync
) = measureLoadingTime(
    AdPrepareSyncAction(isVastRequested, adSdkSync, null)
)
