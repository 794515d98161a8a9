package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

/**
 * The TV channel card as a user reaches it: the servers describe the TV page (the TV config's page 3,
 * whose channel groups both the TV tab and the card ask for), its one channel group (7) and the
 * group's [channel]; from the launcher to the main screen, the channel's link, through the main
 * screen's router, selects the TV tab, which opens the channel's card (ChannelActivity) once the
 * tab's channels have loaded.
 */
internal fun ProgramStart.openChannelCard(channel: Channel): ChannelActivity {
    serveChannel(channel)
    toMainScreen()
    gallery.appNavigator.navigate(DeepLinkParams.Channel(requireNotNull(channel.slug)))
    screen(TvChannelsFragmentCompose::class.java)
    ProgramStart.wordsDrawn(main.window.decorView)
    return follow(main, ChannelActivity::class.java)
}

/** The servers describe the TV page (page 3), its one channel group (7) and the group's [channel]. */
internal fun ProgramStart.serveChannel(channel: Channel) {
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(3, "/tv", false, false, PageObject.AdditionalParameters(null, null, null), null))
    })
    serve("/app/v1/page/childs/3", ApiResponse<ChildPagesResponse>().apply {
        result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", null, 0, ChildPageObject.AdditionalParameters(7), emptyList())))
    })
    serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply { result = listOf(channel) })
}
