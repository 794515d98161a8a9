package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The TV tab: its page's showcases above the channels of its group (a phone tall enough to show
 * both); tapping a channel opens its card.
 */
@Config(qualifiers = "h900dp")
class TvTabTest : StartedProgramTest() {

    @Test
    fun aChannelTappedOnTheTvTabOpensItsCard() {
        // The TV page with its showcase feed 8 (tab 1), its one channel group and the group's channel.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/tv", false, false, PageObject.AdditionalParameters(null, listOf("8:1"), null), null))
        })
        start.serve("/app/v1/page/childs/1", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", null, 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply {
            result = listOf(Channel(id = "5", name = "Channel Five", slug = "five"))
        })
        start.serveShowcase(8, "On air", 9, 3, "The news")
        start.toMainScreen()
        val tv = start.tapTab("TV")
        awaitOnMainLooper { texts(tv.requireView()).takeIf { "The news" in it && "Channel Five" in it } }
        wordsDrawn(start.main.window.decorView)
        tap(tv.requireView(), "Channel Five")
        val card = start.follow(start.main, ChannelActivity::class.java)
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        assertEquals("5", screen.channel?.id)
        wordsDrawn(card.window.decorView)
    }
}
