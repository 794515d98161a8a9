package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelResponse
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.presentationlayer.activities.SplashActivity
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
        // The TV tab's page (the TV config's page 3), its one channel group and the group's channel.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(3, "/tv", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.serve("/app/v1/page/childs/3", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", null, 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply {
            result = listOf(Channel(id = "5", name = "Channel Five", slug = "five"))
        })
        // The channel's own answer, which the card's player asks for (with its schedule) once the card is up.
        start.serve("/app/v2/live-tv/channel/five", ApiResponse<ChannelResponse>().apply {
            result = ChannelResponse(ChannelResponse.ChannelResponseResult(ChannelV2(id = "5", name = "Channel Five", slug = "five")))
        })
        start.toMainScreen(SplashActivity::class.java)
        start.gallery.appNavigator.navigate(DeepLinkParams.Channel("five"))
        start.screen(TvChannelsFragmentCompose::class.java)
        val card = start.follow(start.main, ChannelActivity::class.java)
        val group = "/app/v2/live-tv/channel/group/7"
        awaitOnMainLooper { group.takeIf { it in start.asked } }
        val request = generateSequence { start.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.requestUrl?.encodedPath == group }
        assertEquals("valvoro_android_tv", request.requestUrl?.queryParameter("valvoroLink"))
        // The card shows the channel, its name under its player.
        awaitOnMainLooper { ProgramStart.texts(card.window.decorView).takeIf { "Channel Five" in it } }
    }
}
