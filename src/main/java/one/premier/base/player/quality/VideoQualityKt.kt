/*
 * Compares VideoQuality values through VideoQuality.comparator and maps a video's pixel dimensions
 * to the nearest VideoQuality. The mapping normally takes the shorter side as the line count, but
 * for frames wider than 16:9 it derives the count from the longer side. It then walks the quality
 * ladder from P144 up to K4, choosing between each adjacent pair with pickClosestQuality.
 */
@file:JvmName("VideoQualityKt")

package one.premier.base.player.quality

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal fun VideoQuality.isGreater(other: VideoQuality): Boolean = VideoQuality.comparator.compare(this, other) > 0

internal fun VideoQuality.isGreaterOrEqual(other: VideoQuality): Boolean =
    VideoQuality.comparator.compare(this, other) >= 0

internal fun VideoQuality.isLowerOrEqual(other: VideoQuality): Boolean =
    VideoQuality.comparator.compare(this, other) <= 0

internal fun VideoQuality.isLower(other: VideoQuality): Boolean = VideoQuality.comparator.compare(this, other) < 0

internal fun videoResolutionToVideoQuality(width: Int, height: Int): VideoQuality? {
    // Negative sizes mean the dimensions are unknown and yield null, which VideoQualityMap skips.
    if (width < 0 || height < 0) {
        return null
    }
    val minSize = min(width, height)
    val maxSize = max(width, height)
    // Double division means a zero side gives Infinity or NaN instead of throwing: 0x100 counts as
    // wide, while 0x0 gives NaN, is not wide, and has pixelSize 0. Example: 1920x800 has ratio
    // 2.4, above 16/9, so pixelSize is 1920*9/16 = 1080, while 1920x1080 is exactly 16/9 and uses
    // 1080 directly.
    val isWide = maxSize.toDouble() / minSize > (16.0 / 9)
    // fix resolution for wide formats
    val pixelSize = if (isWide) (maxSize * (9.0 / 16)).toInt() else minSize
    if (pixelSize <= VideoQuality.P144.height) return VideoQuality.P144

    // Each step tests pixelSize against the next height up and rounds to the nearer of the two
    // neighbouring qualities.
    if (pixelSize <= VideoQuality.P240.height) return pixelSize.pickClosestQuality(VideoQuality.P144, VideoQuality.P240)
    if (pixelSize <= VideoQuality.P360.height) return pixelSize.pickClosestQuality(VideoQuality.P240, VideoQuality.P360)

    if (pixelSize <= VideoQuality.P480.height) return pixelSize.pickClosestQuality(VideoQuality.P360, VideoQuality.P480)
    if (pixelSize <= VideoQuality.P720.height) return pixelSize.pickClosestQuality(VideoQuality.P480, VideoQuality.P720)
    if (pixelSize <= VideoQuality.P1080.height) return pixelSize.pickClosestQuality(VideoQuality.P720, VideoQuality.P1080)
    if (pixelSize <= VideoQuality.K2.height) return pixelSize.pickClosestQuality(VideoQuality.P1080, VideoQuality.K2)
    if (pixelSize <= VideoQuality.K4.height) return pixelSize.pickClosestQuality(VideoQuality.K2, VideoQuality.K4)
    // Anything taller than K4's height is clamped to K4.
    return VideoQuality.K4
}

/**
 * Picks the quality whose height is nearer; on a tie the right, higher quality wins.
 */
private fun Int.pickClosestQuality(left: VideoQuality, right: VideoQuality): VideoQuality {
    val forLeft = abs(this - left.height)
    val forRight = abs(this - right.height)
    return if (forLeft < forRight) left else right
}
