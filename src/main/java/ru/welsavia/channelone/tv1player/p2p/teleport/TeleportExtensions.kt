/*
 * Converts SDK model types into the app's p2p types, and the app's StatType back to the SDK's.
 * Enums map constant by constant, while data objects are rebuilt field by field. UNKNOWN enum
 * values or empty objects stand in where the SDK gives null.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.StatType
import com.dorsaren.sdk.model.Stats
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStats
import ru.welsavia.channelone.tv1player.p2p.SegmentStat
import ru.welsavia.channelone.tv1player.p2p.Source

/**
 * Runs in the opposite direction to the other functions here. Because this when is an expression
 * body, a new app StatType constant will not compile until it is mapped.
 */
fun getStatTypeByValvoroStatType(valvoroStatType: ru.welsavia.channelone.tv1player.p2p.StatType): StatType =
    when (valvoroStatType) {
        ru.welsavia.channelone.tv1player.p2p.StatType.FULL -> StatType.FULL
        ru.welsavia.channelone.tv1player.p2p.StatType.FROM_LAST_CHECKPOINT -> StatType.FROM_LAST_CHECKPOINT
    }

/**
 * sourceId maps PDN and CDN directly and a null source to UNKNOWN; a missing mode gives
 * PeeringMode.UNKNOWN. The upload version below repeats this mapping.
 */
fun DownloadStatSegment.toSegmentStat() =
    SegmentStat(
        segmentId = result.segmentId,
        sourceId = when (result?.sourceId) {
            com.dorsaren.sdk.events.Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            com.dorsaren.sdk.events.Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        },
        peeringMode = result?.mode?.toValvoroPeeringMode()
            ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
    )

/**
 * Produces only the four same-named constants; callers supply UNKNOWN themselves when the SDK mode
 * is null.
 */
fun PeeringMode.toValvoroPeeringMode() = when (this) {
    PeeringMode.OFF -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.OFF
    PeeringMode.DOWNLOAD -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.DOWNLOAD
    PeeringMode.UPLOAD -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.UPLOAD
    PeeringMode.FULL -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.FULL
}


/**
 * Copies duration unchanged; a null cdn, pdn or upload becomes Traffic.createEmptyObject().
 */
fun Stats.toValvoroStats() = PeerToPeerStats(
    duration = duration,
    cdn = cdn?.toValvoroTraffic() ?: ru.welsavia.channelone.tv1player.p2p.Traffic.createEmptyObject(),
    pdn = pdn?.toValvoroTraffic() ?: ru.welsavia.channelone.tv1player.p2p.Traffic.createEmptyObject(),
    upload = upload?.toValvoroTraffic() ?: ru.welsavia.channelone.tv1player.p2p.Traffic.createEmptyObject()
)


/**
 * Copies size, count, time and speed one to one, with no unit conversion.
 */
fun com.dorsaren.sdk.model.stat.Traffic.toValvoroTraffic() = ru.welsavia.channelone.tv1player.p2p.Traffic(
    size = size, count = count, time = time, speed = speed
)


fun UploadStatSegment.toSegmentStat() =
    SegmentStat(
        segmentId = result.segmentId,
        sourceId = when (result?.sourceId) {
            com.dorsaren.sdk.events.Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            com.dorsaren.sdk.events.Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        },
        peeringMode = result?.mode?.toValvoroPeeringMode()
            ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
    )
