/*
 * Builds a suspend lambda that stores prepareAd's result in the given flag.
 */
package valvovia

import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync

public fun VtvAdSdkSync.prepareAdInto(result: Ref.BooleanRef): suspend () -> Unit = {
    result.element = prepareAd()
}
