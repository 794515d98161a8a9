/*
 * Contract for regrouping qualities by bitrate, or onto given heights with a nullable result.
 */
package tech.galvatix.player.common.data.quality

internal interface QualityMappingStrategy {

    fun mapByBitrate(qualities: List<InternalQuality>): List<InternalQuality>
    fun mapByHeight(qualities: List<InternalQuality>, heights: List<Int>): List<InternalQuality>?

}
