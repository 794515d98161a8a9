package gpm.tnt_premier.jobs

import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.uikit.R as UiKitR
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ApiResponseSportBanners
import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.ExtraParams
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.SportBannerGame
import gpm.tnt_premier.objects.SportBanners
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The sport tab's shelf of matches shows a live, an announced and an archived match; each opens its
 * event screen. The live one's watch button opens the match's channel; the announced and archived
 * ones' say, in a dialog, that the broadcast has not started or is over, and the dialog's button
 * closes it over the event screen (the screen receives and ignores its result). Two more live
 * matches need a product that the signed-in user (Anna, who holds a month of the product on sale)
 * has no access to by its code: their subscribe button starts the payment's launcher, which closes
 * with a message drawn over the main screen: the technical break for the sport product, which the
 * store lacks under its pay code, and the already-subscribed message for the product on sale,
 * whose month she holds.
 */
class SportEventTest : StartedProgramTest() {

    @Test
    fun theShelfsMatchesOpenTheirEventsWhoseWatchOpensTheChannelOrSaysWhyNot() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        // The servers offer the product on sale (she holds its month) and the sport product, the latter
        // under its code 3 and not its pay code (SPORT), under which the payment looks it up.
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productOnSale, productOnSale.copy(productCode = "3", name = "Sport"))))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = listOf(annasSubscription) })
        start.serve("/uma-api/feeds/8", ApiResponse<Feeds>().apply {
            result = Feeds(tabs = listOf(TabsItem(resources = listOf(ResourcesItem(
                contentType = ContentTypeResources(model = ContentTypeResources.CARDFEEDSOURCE), id = "Matches", name = "Matches",
                objectId = GallerySectionInfo.SPORT_SHELVES, extraParams = ExtraParams(type = GallerySectionInfo.SPORT_SHELVES), url = "/uma-api/sport/shelf",
            )))))
        })
        fun game(id: Long, title: String, slug: String, status: BroadcastStatus) =
            SportBannerGame(id, title, slug, "2026-12-17T18:00:00+03:00", status, status == BroadcastStatus.LIVE, "", "Football", umaCode = 5)
        start.serve("/uma-api/sport/shelf", ApiResponse<ApiResponseSportBanners>().apply {
            result = ApiResponseSportBanners(SportBanners(listOf(
                game(1, "Harbour FC v Tide United", "harbour-tide", BroadcastStatus.LIVE),
                game(2, "Breakwater Classic", "breakwater-classic", BroadcastStatus.ANNOUNCE),
                game(3, "Dune Cup Final", "dune-cup-final", BroadcastStatus.ARCHIVE),
                game(4, "Tidewater Cup Final", "tidewater-cup-final", BroadcastStatus.LIVE),
                game(5, "Harbour Derby", "harbour-derby", BroadcastStatus.LIVE),
            )))
        })
        val sport = openSportTab()
        awaitOnMainLooper { texts(sport.requireView()).takeIf { "Harbour FC v Tide United" in it && "Breakwater Classic" in it } }

        // The events' page (its channel group 7 with the match's channel).
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(9, "/sport/event/harbour-tide", false, false, PageObject.AdditionalParameters(null, null, 7), null))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply { result = listOf(Channel(id = "5", name = "Sport One", slug = "sport-one")) })
        touchWatch(openEvent(sport, "Harbour FC v Tide United", "harbour-tide", "live"))
        awaitOnMainLooper { shadowOf(start.main).nextStartedActivity?.takeIf { it.component?.className == ChannelActivity::class.java.name } }

        backTo(sport)
        watchAndClose(openEvent(sport, "Breakwater Classic", "breakwater-classic", "announce"), "The broadcast has not started yet", "Accept")
        backTo(sport)
        // A finger swipes the shelf on to the archived match.
        touch(sport.requireView(), "Breakwater Classic", dx = -600f)
        watchAndClose(openEvent(sport, "Dune Cup Final", "dune-cup-final", "archive"), "The broadcast is over", "Go to sport")

        // The last two live matches need a product (code 3, the sport one; code 12, the product on sale) and offer it for 299.
        backTo(sport)
        swipeShelfTo(sport, "Tidewater Cup Final")
        subscribe(openEvent(sport, "Tidewater Cup Final", "tidewater-cup-final", "live", productCode = 3))
        messageDrawnOverMainScreen(start.app.getString(UiKitR.string.error_technical_break))
        backTo(sport)
        swipeShelfTo(sport, "Harbour Derby")
        subscribe(openEvent(sport, "Harbour Derby", "harbour-derby", "live", productCode = 12))
        messageDrawnOverMainScreen(start.app.getString(UiKitR.string.payment_subscription_has_subscription))
    }

    /** A finger swipes [sport]'s shelf on, from the last match shown, until the match [title] shows. */
    private fun swipeShelfTo(sport: Fragment, title: String) {
        val shelf = listOf("Harbour FC v Tide United", "Breakwater Classic", "Dune Cup Final", "Tidewater Cup Final", "Harbour Derby")
        repeat(shelf.size) {
            val shown = awaitOnMainLooper { texts(sport.requireView()).takeIf { texts -> shelf.any { it in texts } } }
            if (title in shown) return
            touch(sport.requireView(), shelf.last { it in shown }, dx = -600f)
        }
    }

    /** Subscribe on [event] starts the payment's launcher, which checks her subscriptions and closes. */
    private fun subscribe(event: SportEventFragmentCompose) {
        touchWatch(event, "Subscribe for 299")
        val launcher = start.follow(start.main, PaymentLauncherActivity::class.java)
        awaitOnMainLooper { launcher.takeIf { it.isFinishing } }
        wordsDrawn(launcher.window.decorView)
        // The runtime collects what nothing holds, while the message may wait behind the last one.
        System.gc()
    }

    /** Taps the match [title] (status [status]) on [sport]'s shelf: its event screen, once it shows the match. */
    private fun openEvent(sport: Fragment, title: String, slug: String, status: String, productCode: Int? = null): SportEventFragmentCompose {
        start.serve("/catalog/v1/sport/game/$slug", JsonObject().apply {
            add("result", JsonObject().apply { add("game", Gson().toJsonTree(mapOf(
                "id" to 1, "title" to title, "dateStart" to "2026-12-17T18:00:00+03:00", "status" to status, "live" to (status == "live"),
                "backgroundImage" to mapOf("desktop" to "", "mobile" to ""), "championship" to mapOf("name" to "League", "logo" to ""),
                "rivals" to emptyList<Any>(), "umaCode" to 5, "productCodes" to listOfNotNull(productCode?.let { mapOf("productId" to it) }),
            ))) })
        })
        awaitOnMainLooper { texts(sport.requireView()).takeIf { title in it } }
        tap(sport.requireView(), title)
        val event = start.screen(SportEventFragmentCompose::class.java)
        awaitOnMainLooper { texts(event.requireView()).takeIf { title in it } }
        // Half a second after it opens, with the profile and the subscriptions in, the screen loads the event again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        awaitOnMainLooper { texts(event.requireView()).takeIf { title in it } }
        wordsDrawn(start.main.window.decorView)
        return event
    }

    /** Watch on [event] shows [message]; the dialog's button [button] closes it, and the event screen stays. */
    private fun watchAndClose(event: SportEventFragmentCompose, message: String, button: String) {
        touchWatch(event)
        val dialog = awaitOnMainLooper { (event.childFragmentManager.findFragmentByTag(SimpleMessageDialog.TAG) as? SimpleMessageDialog)?.takeIf { it.isResumed } }
        assertNotNull(withText(dialog.requireView(), message))
        // Once the dialog's window has drawn it, its button is touched where it is drawn.
        val drawn = awaitOnMainLooper { withText(dialog.requireView(), button)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        wordsDrawn(dialog.requireDialog().window!!.decorView)
        touchDrawn(drawn)
        awaitOnMainLooper { event.takeIf { it.childFragmentManager.findFragmentByTag(SimpleMessageDialog.TAG) == null } }
        assertSame(event, start.screen(SportEventFragmentCompose::class.java))
    }

    /** A finger scrolls [event]'s screen on to its watch button [label], below the picture, and, once the list has settled, taps it. */
    private fun touchWatch(event: SportEventFragmentCompose, label: String = "Watch") {
        pullDown(event.requireView(), "League", -400f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        touch(event.requireView(), label)
    }

    private fun backTo(sport: Fragment) {
        start.main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { sport.takeIf { it.isResumed && !it.isHidden && start.mainFragment.childFragmentManager.backStackEntryCount == 0 } }
    }

    /** A finger touches the element of the Compose screens under [root] that reads [label], where it is drawn, and lets go [dx] pixels to the side (0: a tap). */
    private fun touch(root: View, label: String, dx: Float = 0f) {
        val composeRoot = composeRoots(root).first { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.reads(label) } }
        val at = awaitOnMainLooper { composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().first { it.reads(label) }.boundsInRoot.takeIf { !it.isEmpty } }.center
        drag(composeRoot.view, at.x, at.y, dx = dx)
    }
}
