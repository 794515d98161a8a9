package tech.galvatix.player.internal.feature.quality.data

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The quality list that the UMA player and its downloader offer for a video track group: auto
 * first, then one entry per quality type, from the resolution, else the playlist URI, else the
 * bitrate.
 */
@RunWith(RobolectricTestRunner::class)
class QualityParserTest {

    private fun format(width: Int, height: Int, bitrate: Int) = Format.Builder()
        .setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(width).setHeight(height).setPeakBitrate(bitrate).build()

    private fun List<InternalQuality>.summary() = map { Triple(it.type, it.trackIndices, it.bitrate) }

    @Test
    fun theResolutionDecidesAndTheHighestQualityComesFirstAfterAuto() {
        val qualities = QualityParser.parseQuality(
            TrackGroup(format(640, 360, 800_000), format(1920, 1080, 5_000_000), format(1280, 720, 3_500_000), format(1280, 720, 3_000_000)),
            uris = listOf(Uri.parse("https://cdn.example/v.m3u8?i=640x360_a")),
        )
        assertSame(InternalQuality.auto, qualities.first())
        assertEquals(
            listOf(Triple(6, listOf(1), 5_000_000), Triple(5, listOf(2, 3), 3_500_000), Triple(3, listOf(0), 800_000)),
            qualities.drop(1).summary(),
        )
    }

    @Test
    fun withoutASizeTheUriAndThenTheBitrateAreRead() {
        val noSize = Format.NO_VALUE
        val tracks = TrackGroup(format(noSize, noSize, 2_000_000), format(noSize, noSize, 600_000))
        val byUri = QualityParser.parseQuality(
            tracks,
            uris = listOf(Uri.parse("https://cdn.example/a.m3u8?i=1280x720_b"), Uri.parse("https://cdn.example/b.m3u8?i=1280x720")),
        )
        assertEquals(listOf(Triple(5, listOf(0), 2_000_000)), byUri.drop(1).summary())

        val byBitrate = QualityParser.parseQuality(tracks, uris = listOf(Uri.parse("https://cdn.example/a.m3u8")))
        assertEquals(listOf(Triple(4, listOf(0), 2_000_000), Triple(2, listOf(1), 600_000)), byBitrate.drop(1).summary())
    }

    @Test
    fun unsupportedSizesAreLeftOutAndSupportIsAskedPerQuality() {
        val qualities = QualityParser.parseQuality(
            TrackGroup(format(3840, 2160, 15_000_000), format(1280, 720, 3_500_000)),
            uris = emptyList(),
            isVideoSizeSupported = { it.height <= 1080 },
            isFormatSupported = { index -> index == 0 },
        )
        assertEquals(listOf(Triple(5, listOf(0), 3_500_000)), qualities.drop(1).summary())
        assertEquals(true, qualities[1].isSupported)
    }
}
