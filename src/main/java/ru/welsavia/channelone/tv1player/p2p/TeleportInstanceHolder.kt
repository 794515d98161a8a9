/*
 * Builds and caches one Teleport API and the data source factory that wraps it, configured from a
 * ValvoroTeleportConfiguration. The first getTeleportDataSourceFactory call sets callbacks that
 * classify segments by path, read timeslot and quality from the URL, and pass traffic stats to
 * TrafficMonitor. Later calls return the cached factory. release drops both instances, so the next
 * call builds them again. The peering and buffering calls act on the current API and do nothing
 * when there is none.
 */
package ru.welsavia.channelone.tv1player.p2p

import android.content.Context
import android.net.Uri
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentSource
import com.dorsaren.core.SegmentType
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.media3.TeleportDataSourceFactory
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.tracker.internal.TrafficMonitor
import ru.welsavia.channelone.tv1player.util.Loggi

object TeleportInstanceHolder {

    private val DIGITS = Regex("\\d+")
    private var dataSourceFactory: TeleportDataSourceFactory? = null
    private var teleportApi: TeleportApi? = null

    fun getTeleportDataSourceFactory(
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration,
        totalBufferedDuration: () -> Long,
        context: Context
    ): TeleportDataSourceFactory {
        // While a factory is cached, the arguments of later calls are ignored.
        dataSourceFactory?.let { return it }

        val builder = TeleportConfiguration.Builder(valvoroTeleportConfiguration.apiKey.orEmpty())
            .setBufferSizeGetter {
                totalBufferedDuration.invoke()
            }
            .setSegmentAcceptor {
                // This accepts exactly the segments that the resolver below does not ignore,
                // because both test for UNKNOWN.
                segmentTypeOf(valvoroTeleportConfiguration, it) != SegmentType.UNKNOWN
            }
            .setSegmentResolver { _, segmentType, _ ->
                if (segmentType == SegmentType.UNKNOWN) SegmentSource.IGNORE else SegmentSource.TELEPORT
            }
            .setTimeslotParser {
                // The timeslot is the last run of digits in the file name without its extension,
                // so "/hls/seg_720_15342.ts" gives 15342. No path segment, no digits, or a run too
                // long for Long gives 0.
                it.lastPathSegment?.substringBeforeLast('.')
                    ?.let { name -> DIGITS.findAll(name).lastOrNull()?.value?.toLongOrNull() }
                    ?: 0L
            }
            .setQualityGetter {
                // The first track mark found in the path gives the quality; none gives UNKNOWN.
                val path = it.path.orEmpty()
                when {
                    path.contains("tracks-v1") -> SegmentQuality.Q240P
                    path.contains("tracks-v2") -> SegmentQuality.Q360P
                    path.contains("tracks-v3") -> SegmentQuality.Q480P
                    path.contains("tracks-v4") -> SegmentQuality.Q720P
                    path.contains("tracks-v5") -> SegmentQuality.Q1080P
                    else -> SegmentQuality.UNKNOWN
                }
            }
            .setSegmentTypeGetter {
                segmentTypeOf(valvoroTeleportConfiguration, it)
            }
            .setUrlCleaner {
                // Only the path identifies a segment; host and query are dropped.
                it.path.orEmpty()
            }
            .setSegmentStatListener {
                try {
                    // Failures while reporting traffic are logged and kept out of the library's
                    // callback.
                    TrafficMonitor.onTeleportTraffic(it.result.sourceId, it.result.size)
                } catch (e: Exception) {
                    Loggi.e("P2P_2", "Error in SegmentStatListener", e)
                }
            }

        // A null or empty script URL leaves the builder's script URL unset.
        valvoroTeleportConfiguration.scriptUrl?.takeIf { it.isNotEmpty() }?.let {
            builder.setScriptUrl(it)
        }

        // The API is stored before the factory wraps it. Both are kept for release and for the
        // peering calls.
        return builder.build().let {
            TeleportApi(context, it)
        }.also {
            teleportApi = it
        }.let {
            TeleportDataSourceFactory(it)
        }.also {
            dataSourceFactory = it
        }
    }

    /**
     * The type whose configured names occur in the segment's path; UNKNOWN when none does.
     */
    private fun segmentTypeOf(configuration: ValvoroTeleportConfiguration, uri: Uri): SegmentType {
        val path = uri.path.orEmpty()
        // The first entry in the map's iteration order that has any name contained in the path
        // wins.
        return configuration.segmentTypesV2.entries
            .firstOrNull { (_, names) -> names.any { name -> path.contains(name) } }
            ?.key ?: SegmentType.UNKNOWN
    }

    /**
     * Nulling both fields forces a rebuild on the next getTeleportDataSourceFactory call.
     */
    fun release() {
        teleportApi?.let {
            it.release()
        }
        dataSourceFactory = null
        teleportApi = null
    }

    fun setPeeringToFull() {
        teleportApi?.setPeeringMode(PeeringMode.FULL)
    }

    fun setPeeringToOff() {
        teleportApi?.setPeeringMode(PeeringMode.OFF)
    }

    fun notifyBuffering() {
        try {
            teleportApi?.buffering()
        } catch (e: Exception) {
            Loggi.e("P2P_2", "Error calling buffering()", e)
        }
    }
}
