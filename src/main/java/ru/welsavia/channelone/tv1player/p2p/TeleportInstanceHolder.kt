package ru.welsavia.channelone.tv1player.p2p

import android.content.Context
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.media3.TeleportDataSourceFactory
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.util.Loggi

object TeleportInstanceHolder {
    private var dataSourceFactory: TeleportDataSourceFactory? = null
    private var teleportApi: TeleportApi? = null

    fun getTeleportDataSourceFactory(
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration,
        totalBufferedDuration: () -> Long,
        context: Context
    ): TeleportDataSourceFactory {
        // The first built factory is reused. Later configuration, callback and context arguments
        // are ignored until release() runs.
        dataSourceFactory?.let { return it }

        val builder = TeleportConfiguration.Builder(valvoroTeleportConfiguration.apiKey.orEmpty())
            .setBufferSizeGetter {
                totalBufferedDuration.invoke()
            }
            .setSegmentAcceptor {
                valvoroTeleportConfiguration.segmentTypes.contains(it)
            }
            .setSegmentResolver {
                it.segmentName
            }
            .setTimeslotParser {
                TeleportTimeslot.extractTimestampSeconds(it)
            }
            .setQualityGetter {
                // Quality is the last path segment without its query, e.g. "a/b/720.m3u8?x=1"
                // gives "720.m3u8".
                it.substringAfterLast("/").substringBefore("?")
            }
            .setSegmentTypeGetter {
                if (it.contains(valvoroTeleportConfiguration.segmentTypes)) {
                    valvoroTeleportConfiguration.segmentTypes.first { segmentType -> it.contains(segmentType) }
                } else {
                    null
                }
            }
            .setUrlCleaner {
                // For example, "host/p/seg.ts?t=5&k=2" becomes "host?t=5": the first path part
                // plus the first query parameter.
                val beforeSlash = it.substringBefore("/")
                val afterQuestionMark = it.substringAfter("?").substringBefore("&")
                "${beforeSlash}?${afterQuestionMark}"
            }
            .setSegmentStatListener {
                Loggi.d(
                    "P2P_1",
                    "onSegmentCome: p2p=${it.p2p}, networkDuration=${it.networkDownloadDurationMs}ms, bandwidth=${it.averageBandwidth}"
                )
            }

        // A null or empty script url leaves the builder's own setting.
        valvoroTeleportConfiguration.scriptUrl?.takeIf { it.isNotEmpty() }?.let {
            builder.setScriptUrl(it)
        }

        // The API is kept alongside the factory so release() can free it.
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

    fun release() {
        teleportApi?.let {
            it.release()
        }
        // Both references are cleared, so the next request builds a new API and factory.
        dataSourceFactory = null
        teleportApi = null
    }

    /**
     * This does nothing before the first factory is built or after release.
     */
    fun setPeeringToFull() {
        teleportApi?.setPeeringMode(PeeringMode.FULL)
    }

    fun setPeeringToOff() {
        teleportApi?.setPeeringMode(PeeringMode.OFF)
    }

    fun notifyBuffering() {
        // Failures are only logged so they never reach playback.
        try {
            teleportApi?.buffering()
        } catch (e: Exception) {
            Loggi.e("P2P_2", "Error calling buffering()", e)
        }
    }
}
