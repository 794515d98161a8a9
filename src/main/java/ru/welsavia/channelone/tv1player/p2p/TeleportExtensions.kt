/*
 * Converts statistics models from the com.dorsaren SDK into this package's own types. Stat-type,
 * peering-mode and source enums map one to one. Segment converters build on the source and
 * peering-mode mappers, and the Stats converter uses the traffic mapper for each part. Absent SDK
 * values become UNKNOWN entries or empty Traffic objects rather than nulls.
 */
package ru.welsavia.channelone.tv1player.p2p

import com.dorsaren.sdk.model.Stats
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment

/**
 * Exhaustive when over both entries, so a new entry in either enum breaks compilation here.
 */
fun getStatTypeByValvoroStatType(valvoroStatType: StatType) = when (valvoroStatType) {
    StatType.FULL -> com.dorsaren.sdk.model.StatType.FULL
    StatType.FROM_LAST_CHECKPOINT -> com.dorsaren.sdk.model.StatType.FROM_LAST_CHECKPOINT
}

/**
 * A null source or mode in the result yields Source.UNKNOWN or PeeringMode.UNKNOWN.
 */
fun DownloadStatSegment.toSegmentStat() = SegmentStat(
    segmentId = result.segmentId,
    sourceId = result?.sourceId?.toValvoroSource() ?: Source.UNKNOWN,
    peeringMode = result?.mode?.toValvoroPeeringMode() ?: PeeringMode.UNKNOWN
)

fun com.dorsaren.sdk.model.PeeringMode.toValvoroPeeringMode(): PeeringMode {
    return when (this) {
        com.dorsaren.sdk.model.PeeringMode.OFF -> PeeringMode.OFF
        com.dorsaren.sdk.model.PeeringMode.DOWNLOAD -> PeeringMode.DOWNLOAD
        com.dorsaren.sdk.model.PeeringMode.UPLOAD -> PeeringMode.UPLOAD
        com.dorsaren.sdk.model.PeeringMode.FULL -> PeeringMode.FULL
    }
}

fun com.dorsaren.sdk.events.Source.toValvoroSource(): Source {
    return when (this) {
        com.dorsaren.sdk.events.Source.PDN -> Source.PDN
        com.dorsaren.sdk.events.Source.CDN -> Source.CDN
    }
}

/**
 * Each null cdn, pdn or upload part becomes Traffic.createEmptyObject(), so the result carries no
 * null traffic.
 */
fun Stats.toValvoroStats() = PeerToPeerStats(
    duration = duration,
    cdn = cdn?.toValvoroTraffic() ?: Traffic.createEmptyObject(),
    pdn = pdn?.toValvoroTraffic() ?: Traffic.createEmptyObject(),
    upload = upload?.toValvoroTraffic() ?: Traffic.createEmptyObject()
)

fun com.dorsaren.sdk.model.stat.Traffic.toValvoroTraffic() = Traffic(
    size = size,
    count = count,
    time = time,
    speed = speed
)

fun UploadStatSegment.toSegmentStat() = SegmentStat(
    segmentId = result.segmentId,
    sourceId = result?.sourceId?.toValvoroSource() ?: Source.UNKNOWN,
    peeringMode = result?.mode?.toValvoroPeeringMode() ?: PeeringMode.UNKNOWN
)
