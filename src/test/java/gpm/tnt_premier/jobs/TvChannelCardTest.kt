package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The TV channel card: a channel's link, through the main screen's router, selects the TV tab,
 * which opens the channel's card (ChannelActivity) once the tab's channels have loaded.
 */
class TvChannelCardTest : StartedProgramTest() {

    @Test
    fun aChannelOfTheTvTabOpensItsCard() {
        // The TV page, its one channel group and the group's channel, as the servers describe them.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/tv", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.serve("/app/v1/page/childs/1", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", null, 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply {
            result = listOf(Channel(id = "5", name = "Channel Five", slug = "five"))
        })
        start.toMainScreen()
        start.gallery.appNavigator.navigate(DeepLinkParams.Channel("five"))
        start.screen(TvChannelsFragmentCompose::class.java)
        val card = start.follow(start.main, ChannelActivity::class.java)
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        assertEquals("5", screen.channel?.id)
    }
}
