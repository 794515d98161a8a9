package valvovia

import android.content.res.Resources
import android.net.Uri

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentStat
import com.dorsaren.core.SegmentType
import com.dorsaren.core.TeleportConfiguration

import one.premier.ui_tv.molecules.tabcomb.TabCombState
import one.premier.ui_tv.molecules.tabs.TabsProperties

import ru.welsavia.channelone.tv1player.tracker.internal.TrafficMonitor
import ru.welsavia.channelone.tv1player.util.Loggi

/** Single-argument callbacks, selected by [kind]. */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
class CallbackDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p to its expected type, so a mismatched argument throws ClassCastException;
     * every kind not listed falls to the SegmentStat branch.
     */
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> { p as SwipeToDismissBoxValue; Unit }
            1 -> { p as SwipeToDismissBoxValue; Unit }
            2 -> { p as SwipeToDismissBoxValue; true }
            3 -> { p as DismissValue; true }
            4 -> { p as DismissDirection; FixedThreshold(SwipeToDismissKt.a) }
            5 -> true
            // Scales by 0.7, so 200f becomes 140f.
            6 -> (p as Float) * 0.7f
            7 -> { p as Boolean; Unit }
            8 -> { p as Boolean; Unit }
            9 -> { p as Boolean; Unit }
            10 -> { p as Resources; false }
            11 -> { p as Resources; true }
            // night mode check
            12 -> ((p as Resources).configuration.uiMode and 0x30) == 32
            13 -> {
                val list = p as List<*>
                // Needs at least two numeric entries; fractional values are truncated, so 2.9
                // becomes 2.
                TabCombState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            14 -> {
                val list = p as List<*>
                one.premier.ui_mobile.molecules.tabcomb.TabCombState(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()
                )
            }

            15 -> { p as Placeable.PlacementScope; Unit }
            16 -> { p as TabsProperties.TabItem; Unit }
            17 -> { p as one.premier.ui_mobile.molecules.tabs.TabsProperties.TabItem; Unit }

            18 -> {
                (p as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            19 -> { p as Float; Unit }
            20 ->
                (p as Uri).path?.let {
                    it.endsWith(".m3u8") || it.endsWith(".mpd")
                } ?: false

            21 ->
                (p as Uri).path?.let {
                    TeleportConfiguration.Builder.p in it
                } ?: false

            22 -> { p as Uri; SegmentType.UNKNOWN }

            23 -> (p as Uri).path.orEmpty()

            24 -> { p as Uri; 0L }

            25 -> { p as Uri; SegmentQuality.UNKNOWN }

            // Last digit run of the final segment, extension dropped: "chunk_720_00042.ts" gives
            // 42. No digits, no segment or a run too long for Long gives 0.
            26 -> (p as Uri).lastPathSegment?.substringBeforeLast('.')
                ?.let { name ->
                    Regex("\\d+").findAll(name)
                        .map { it.value }
                        .toList().lastOrNull()?.toLongOrNull()
                } ?: 0L

            27 -> (p as Uri).path?.let {
                // Substring tests run in order and the first hit wins; no match or no path gives
                // UNKNOWN.
                when {
                    it.contains("tracks-v1") -> SegmentQuality.Q240P
                    it.contains("tracks-v2") -> SegmentQuality.Q360P
                    it.contains("tracks-v3") -> SegmentQuality.Q480P
                    it.contains("tracks-v4") -> SegmentQuality.Q720P
                    it.contains("tracks-v5") -> SegmentQuality.Q1080P
                    else -> SegmentQuality.UNKNOWN
                }
            } ?: SegmentQuality.UNKNOWN

            28 -> (p as Uri).path.orEmpty()
            else -> {
                val stat = p as SegmentStat
                // Failures are logged and swallowed, so reporting traffic never throws back to the
                // segment caller.
                try {
                    TrafficMonitor.onTeleportTraffic(stat.result.sourceId, stat.result.size)
                } catch (e: Exception) {
                    Loggi.e("P2P_2", "Error in SegmentStatListener", e)
                }
                Unit
            }
        }
}
