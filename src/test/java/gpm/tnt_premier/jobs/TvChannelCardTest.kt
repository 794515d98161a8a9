package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.objects.channels.Channel
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The TV channel card: a channel's link, through the main screen's router, selects the TV tab,
 * which opens the channel's card (ChannelActivity) once the tab's channels have loaded.
 */
class TvChannelCardTest : StartedProgramTest() {

    @Test
    fun aChannelOfTheTvTabOpensItsCard() {
        val card = start.openChannelCard(Channel(id = "5", name = "Channel Five", slug = "five"))
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        assertEquals("5", screen.channel?.id)
        wordsDrawn(card.window.decorView)
    }
}
