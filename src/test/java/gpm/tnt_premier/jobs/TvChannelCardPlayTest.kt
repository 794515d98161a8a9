package gpm.tnt_premier.jobs

import com.google.gson.Gson
import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.channels.ChannelV2
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The TV channel card plays its channel: its player asks for the channel's stream (its play options,
 * then the stream's address) and shows no stub; the programme on air, which has a show, opens the
 * show's card when tapped.
 */
class TvChannelCardPlayTest : StartedProgramTest() {

    @Test
    fun theChannelCardPlaysItsChannelAndOpensAProgrammesShow() {
        val time = SimpleDateFormat(ChannelProgramV2.DATE_FORMAT, Locale.getDefault())
        val now = System.currentTimeMillis()
        // The programme on air, as the servers write it (Gson would write the class's lazy dates too).
        val news = mapOf(
            "id" to "1", "title" to "Harbour news", "startTs" to time.format(Date(now - 3_600_000)), "endTs" to time.format(Date(now + 3_600_000)),
            "tvActiveShowSlug" to "harbour-news",
        )
        val channel = Gson().toJsonTree(ChannelV2(id = "5", umaId = "5", name = "Harbour TV", slug = "harbour", videoId = "55")).asJsonObject
        channel.add("tvPrograms", Gson().toJsonTree(listOf(news)))
        start.serve("/app/v2/live-tv/channel/harbour", ApiResponse<JsonObject>().apply { result = JsonObject().apply { add("result", JsonObject().apply { add("channel", channel) }) } })
        start.serve("/uma-api/live_tv/channel/5", ApiResponse<Channel>().apply { result = Channel(id = "5", name = "Harbour TV", slug = "harbour") })
        start.servePlayableVideo("55")
        start.onWifi()
        val activity = start.openChannelCard(Channel(id = "5", name = "Harbour TV", slug = "harbour"))
        val card = awaitOnMainLooper { activity.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull() }
        awaitOnMainLooper { "/video/55.m3u8".takeIf { it in start.asked && "/api/play/options/55" in start.asked } }
        assertFalse("Video unavailable" in texts(card.requireView()))
        wordsDrawn(activity.window.decorView)
        tap(awaitOnMainLooper { card.view?.takeIf { "Harbour news" in texts(it) } }, "Harbour news")
        awaitOnMainLooper { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ContentDetailsActivity::class.java.name } }
    }
}
