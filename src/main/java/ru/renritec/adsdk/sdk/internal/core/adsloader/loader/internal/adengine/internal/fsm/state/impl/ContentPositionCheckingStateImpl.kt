/*
 * Works out the content position at which each ad group that is enabled in the mask should start
 * loading, and hands those positions to a position ticker. scheduled is built once at
 * construction. activate() goes straight to NothingToLoad when nothing is scheduled and otherwise
 * starts an AdContentPositionTicker for this state; deactivate() kills and drops it.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl

import androidx.media3.common.Player
import java.util.TreeMap
import valvovia.AdContentPositionTicker
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

internal class ContentPositionCheckingStateImpl(
    parentLogTag: String,
    internal val player: Player,
    internal val advertItemPlaylist: ImmutableArray<AdvertItemAdGroup>,
    private val loadAdGroupMask: Array<Boolean>,
    internal val transition: (FsmAction) -> Unit,
) : FsmState.ContentPositionCheckingState {

    companion object {
        private const val LOADING_POSITION_TOLERANCE_MS = 1000L
    }

    internal val logTag = "$parentLogTag(C)"

    /**
     * Sorted ascending by millisecond value; when two groups share a load position, put keeps the
     * later index. loadAdGroupMask must be at least as long as the playlist.
     */
    internal val scheduled = TreeMap<Ms, AdGroupIndex>(compareBy<Ms> { it.value }).apply {
        advertItemPlaylist.forEachIndexed { index, group ->
            if (loadAdGroupMask[index]) {
                var xmlTimeoutSum = 0L
                for (adBreak in group.adBreaksOrdered) {
                    xmlTimeoutSum += adBreak.xmlTimeout.value
                }
                // Leave time for every ad break's XML timeout plus a 5 s margin
                val loadPosition = group.start.value - (xmlTimeoutSum + 5000)
                // Groups whose start is too early to fit the loading lead are never scheduled,
                // e.g. start 8000 with a single 4000 ms timeout gives -1000 and is dropped, while
                // start 30000 with timeouts 3000 and 4000 gives 18000.
                if (loadPosition >= 0L) {
                    put(loadPosition.asMs(), AdGroupIndex(index))
                }
            }
        }
    }

    /**
     * Null until activate() finds something scheduled, and reset to null on deactivate().
     */
    private var tracker: AdContentPositionTicker? = null

    override fun activate() {
        if (scheduled.isEmpty()) {
            transition(FsmAction.NothingToLoad)
            return
        }
        tracker = AdContentPositionTicker(this).apply {
            start()
        }
    }

    override fun deactivate() {
        tracker?.kill()
        tracker = null
    }

    override fun toString() = "(ContentPositionChecking)"
}
