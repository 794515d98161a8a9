package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featurePromoCode.databinding.FragmentPromoCodeBinding
import gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Links from outside whose item lives below a tab (a sport event, a sport group, a renewal, a search,
 * a promo code, a channel) land on their screen with their item, for a signed-in user.
 */
class LinkItemsTest : StartedProgramTest() {

    @Test
    fun eachLinkLandsOnItsScreenWithItsItem() {
        start.serveProfileConfigWithProfileTab()
        // The pages that the sport screens ask for.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.signIn(ProgramStart.mainProfile("Anna")).toMainScreen()
        fun open(link: String) = start.follow(start.openLink(link), MainActivity::class.java)

        shown(open("https://premier.example/sport/event/hockey-final-77"), SportEventFragmentCompose::class.java)
        awaitOnMainLooper { "/catalog/v1/sport/game/hockey-final-77".takeIf { it in start.asked } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        shown(open("https://premier.example/sport/group/curling"), SportGroupFragmentCompose::class.java)
        awaitOnMainLooper { "/catalog/v1/sport/sport-groups/curling".takeIf { it in start.asked } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        val subscriptions = shown(open("https://premier.example/renewal/prod-9"), ProfileFragmentCompose::class.java)
        val title = start.app.getString(one.premier.ui.subscriptions.handheld.impl.R.string.subscriptions_title)
        awaitOnMainLooper { ProgramStart.texts(subscriptions.requireView()).takeIf { title in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        // The search opens with the link's query searched (a search opened bare asks only for the history).
        shown(open("https://premier.example/search?query=lighthouse"), SearchFragment::class.java)
        awaitOnMainLooper { "/app/v2.5/search".takeIf { it in start.asked } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        val promoCode = shown(open("one.premier://promocode/code/HARBOUR45"), PromoCodeFragment::class.java)
        assertEquals("HARBOUR45", FragmentPromoCodeBinding.bind(promoCode.requireView()).etCode.text.toString())
        ProgramStart.wordsDrawn(start.main.window.decorView)

        // The TV tab stands already (the link opens it first), and the channel's card opens from it.
        start.serveChannel(Channel(id = "5", name = "Harbour TV", slug = "harbour-tv"))
        val card = start.follow(open("one.premier://tv/harbour-tv"), ChannelActivity::class.java)
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<TvChannelCardFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        assertEquals("5", screen.channel?.id)
        ProgramStart.wordsDrawn(card.window.decorView)
    }
}
