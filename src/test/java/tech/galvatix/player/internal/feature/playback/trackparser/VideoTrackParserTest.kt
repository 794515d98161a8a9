package tech.galvatix.player.internal.feature.playback.trackparser

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quality state that the player's video track parser reads from the track selector. */
@RunWith(RobolectricTestRunner::class)
class VideoTrackParserTest {

    private fun video(bitrate: Int) = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setPeakBitrate(bitrate).build()

    @Test
    fun aManualChoiceBeyondASmallerGroupIsNotAuto() {
        val selector = DefaultTrackSelector(ApplicationProvider.getApplicationContext<android.content.Context>())
        selector.init({}, DefaultBandwidthMeter.Builder(ApplicationProvider.getApplicationContext()).build())
        val first = TrackGroup("a", video(500_000), video(800_000))
        val groups = TrackGroupArray(first, TrackGroup("b", video(900_000)))
        val renderer = object : RendererCapabilities {
            override fun getName() = "video"
            override fun getTrackType() = C.TRACK_TYPE_VIDEO
            override fun supportsFormat(format: Format) = RendererCapabilities.create(C.FORMAT_HANDLED)
            override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SEAMLESS
        }
        selector.setParameters(selector.buildUponParameters().addOverride(TrackSelectionOverride(first, 1)))
        selector.onSelectionActivated(selector.selectTracks(arrayOf(renderer), groups, MediaPeriodId(Any()), Timeline.EMPTY).info)

        assertEquals(false, VideoTrackParser(selector, null).isAutoNow())
    }
}
