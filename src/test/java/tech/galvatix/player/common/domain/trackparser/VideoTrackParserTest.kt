package tech.galvatix.player.common.domain.trackparser

import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quality state that the player's video track parser reads from the track selector. */
@RunWith(RobolectricTestRunner::class)
class VideoTrackParserTest {

    private fun video(bitrate: Int) = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setPeakBitrate(bitrate).build()

    @Test
    fun aManualChoiceInTheSecondGroupIsNotAuto() {
        val selector = DefaultTrackSelector(ApplicationProvider.getApplicationContext())
        selector.init({}, DefaultBandwidthMeter.Builder(ApplicationProvider.getApplicationContext()).build())
        val groups = TrackGroupArray(TrackGroup("a", video(500_000)), TrackGroup("b", video(800_000)))
        val renderer = object : RendererCapabilities {
            override fun getName() = "video"
            override fun getTrackType() = C.TRACK_TYPE_VIDEO
            override fun supportsFormat(format: Format) = RendererCapabilities.create(C.FORMAT_HANDLED)
            override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SEAMLESS
        }
        selector.setParameters(selector.buildUponParameters().setSelectionOverride(0, groups, DefaultTrackSelector.SelectionOverride(1, 0)))
        selector.onSelectionActivated(selector.selectTracks(arrayOf(renderer), groups, MediaPeriodId(Any()), Timeline.EMPTY).info)

        assertEquals(false, VideoTrackParser(selector, null).isAutoNow())
    }
}
