package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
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
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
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
 * closes it over the event screen (the screen receives and ignores its result).
 */
class SportEventTest : StartedProgramTest() {

    @Test
    fun theShelfsMatchesOpenTheirEventsWhoseWatchOpensTheChannelOrSaysWhyNot() {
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
    }

    /** Taps the match [title] (status [status]) on [sport]'s shelf: its event screen, once it shows the match. */
    private fun openEvent(sport: Fragment, title: String, slug: String, status: String): SportEventFragmentCompose {
        start.serve("/catalog/v1/sport/game/$slug", JsonObject().apply {
            add("result", JsonObject().apply { add("game", Gson().toJsonTree(mapOf(
                "id" to 1, "title" to title, "dateStart" to "2026-12-17T18:00:00+03:00", "status" to status, "live" to (status == "live"),
                "backgroundImage" to mapOf("desktop" to "", "mobile" to ""), "championship" to mapOf("name" to "League", "logo" to ""),
                "rivals" to emptyList<Any>(), "umaCode" to 5, "productCodes" to emptyList<Any>(),
            ))) })
        })
        awaitOnMainLooper { texts(sport.requireView()).takeIf { title in it } }
        tap(sport.requireView(), title)
        val event = start.screen(SportEventFragmentCompose::class.java)
        awaitOnMainLooper { texts(event.requireView()).takeIf { title in it } }
        // Half a second after it opens, with the profile and the subscriptions in, the screen loads the event again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        awaitOnMainLooper { texts(event.requireView()).takeIf { title in it } }
        return event
    }

    /** Watch on [event] shows [message]; the dialog's button [button] closes it, and the event screen stays. */
    private fun watchAndClose(event: SportEventFragmentCompose, message: String, button: String) {
        touchWatch(event)
        val dialog = awaitOnMainLooper { (event.childFragmentManager.findFragmentByTag(SimpleMessageDialog.TAG) as? SimpleMessageDialog)?.takeIf { it.isResumed } }
        assertNotNull(withText(dialog.requireView(), message))
        tapPicture(withText(dialog.requireView(), button)!!)
        awaitOnMainLooper { event.takeIf { it.childFragmentManager.findFragmentByTag(SimpleMessageDialog.TAG) == null } }
        assertSame(event, start.screen(SportEventFragmentCompose::class.java))
    }

    /** A finger scrolls [event]'s screen on to its watch button, below the picture, and, once the list has settled, taps it. */
    private fun touchWatch(event: SportEventFragmentCompose) {
        pullDown(event.requireView(), "League", -400f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        touch(event.requireView(), "Watch")
    }

    private fun backTo(sport: Fragment) {
        start.main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { sport.takeIf { it.isResumed && !it.isHidden && start.mainFragment.childFragmentManager.backStackEntryCount == 0 } }
    }

    /** A finger touches the element of the Compose screens under [root] that reads [label], where it is drawn, and lets go [dx] pixels to the side (0: a tap). */
    private fun touch(root: View, label: String, dx: Float = 0f) {
        val composeRoot = composeRoots(root).first { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.reads(label) } }
        val at = awaitOnMainLooper { composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().first { it.reads(label) }.boundsInRoot.takeIf { !it.isEmpty } }.center
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, action, at.x + dx * step / 10, at.y, 0))
            ShadowLooper.idleMainLooper()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
    }
}
