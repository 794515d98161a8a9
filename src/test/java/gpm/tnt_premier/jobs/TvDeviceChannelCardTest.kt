package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelResponse
import gpm.tnt_premier.objects.channels.ChannelV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The TV channel card on a TV: it asks for its channel group's channels with the TV's own stream
 * link (the TV's valvoro link name), and shows the channel with its player.
 */
@Config(qualifiers = "television")
class TvDeviceChannelCardTest : StartedProgramTest() {

    @Test
    fun aTvChannelCardAsksForTheTvsStreamLink() {
        // The channel's own answer, which the card's player asks for (with its schedule) once the card is up.
        start.serve("/app/v2/live-tv/channel/five", ApiResponse<ChannelResponse>().apply {
            result = ChannelResponse(ChannelResponse.ChannelResponseResult(ChannelV2(id = "5", name = "Channel Five", slug = "five")))
        })
        val card = start.openChannelCard(Channel(id = "5", name = "Channel Five", slug = "five"))
        val group = "/app/v2/live-tv/channel/group/7"
        awaitOnMainLooper { group.takeIf { it in start.asked } }
        val request = generateSequence { start.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.requestUrl?.encodedPath == group }
        assertEquals("valvoro_android_tv", request.requestUrl?.queryParameter("valvoroLink"))
        // The card shows the channel, its name under its player.
        awaitOnMainLooper { ProgramStart.texts(card.window.decorView).takeIf { "Channel Five" in it } }
        ProgramStart.wordsDrawn(card.window.decorView)
    }
}
