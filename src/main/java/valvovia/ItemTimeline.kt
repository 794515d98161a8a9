/*
 * Presents a list of queue items as a Media3 timeline in which each item is one window and one
 * period, both identified by the item's contentId. Lookups by uid scan the list, times are left
 * unset, and windows are neither seekable nor dynamic. Equality depends only on the item list.
 */
package valvovia

import androidx.media3.common.C
import androidx.media3.common.Timeline
import ru.renritec.player.core.players.StubPlayer

val stubCompanion = StubPlayer.StubTimeline.Companion
val EMPTY = ItemTimeline(emptyList())

class ItemTimeline(
    @JvmField val items: List<QueueItem>,
) : Timeline() {

    fun getPeriodIdOrNull(index: Int): String? {
        // An index outside the list yields null instead of throwing.
        return runCatching { items[index].contentId }.getOrNull()
    }

    fun indexOfUid(uid: String?): Int {
        // A null uid, or one that is not found, falls back to index 0. An unknown contentId gives
        // INDEX_UNSET and then 0.
        return uid?.let(::getIndexOfPeriod)?.takeIf { it != C.INDEX_UNSET } ?: 0
    }

    override fun getWindowCount(): Int {
        return items.size
    }

    override fun getPeriodCount(): Int {
        return items.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemTimeline) return false
        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode() * 31
    }

    override fun getIndexOfPeriod(uid: Any): Int {
        val id = uid as? String ?: return C.INDEX_UNSET
        // With duplicate contentIds the first match wins, and a uid that is not a String is never
        // found.
        items.forEachIndexed { index, queueItem ->
            if (queueItem.contentId == id) {
                return index
            }
        }
        return C.INDEX_UNSET
    }

    // setIds is ignored. Both id and uid are the contentId, with an unknown duration and a zero
    // offset in the window.
    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        val id = items[periodIndex].contentId
        return period.set(
            id,
            id,
            periodIndex,
            C.TIME_UNSET,
            0L
        )
    }

    override fun getUidOfPeriod(periodIndex: Int): Any {
        return items[periodIndex].contentId
    }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionUs: Long): Window {
        // INDEX_UNSET returns the window untouched, while other out-of-range indexes throw from
        // the list access.
        if (windowIndex == C.INDEX_UNSET) {
            return window
        }
        val queueItem = items[windowIndex]
        return window.set(
            /* uid= */ queueItem.contentId,
            /* mediaItem= */ queueItem.mediaItem,
            /* manifest= */ null,
            /* presentationStartTimeMs= */ C.TIME_UNSET,
            /* windowStartTimeMs= */ C.TIME_UNSET,
            /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
            /* isSeekable= */ false,
            /* isDynamic= */ false,
            /* liveConfiguration= */ null,
            /* defaultPositionUs= */ 0,
            /* durationUs= */ C.TIME_UNSET,
            /* firstPeriodIndex= */ windowIndex,
            /* lastPeriodIndex= */ windowIndex,
            /* positionInFirstPeriodUs= */ 0
        )
    }
}
