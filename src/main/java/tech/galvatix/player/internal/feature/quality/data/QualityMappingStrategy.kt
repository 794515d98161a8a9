/*
 * Contract that derives a quality list from qualities, either by bitrate or by given heights.
 */
package tech.galvatix.player.internal.feature.quality.data

internal interface QualityMappingStrategy {

    fun mapByBitrate(qualities: MutableList<InternalQuality>): List<InternalQuality>

    fun mapByHeight(qualities: MutableList<InternalQuality>, heights: List<Int>): List<InternalQuality>
}
