package gpm.tnt_premier.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.IPageViewEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileListItemClickEvent
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.dialogs.payment.ui.NEW_CARD_BUTTON_TAG
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Analytics from a screen: the profile menu's subscriptions item sends its click event, and the
 * analytics that the program's start sets up hands it to the analytics-service tracker, which
 * posts it, with the item's label, to the program's server.
 */
class AnalyticsTest : StartedProgramTest() {

    @Test
    fun theProfileMenusSubscriptionsClickReachesTheAnalyticsService() {
        start.serveProfileConfigWithProfileTab(listOf(ProfileConfigResponse.Result.SettingsMenu(title = SUBSCRIPTIONS, type = "subscriptions")))
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { SUBSCRIPTIONS in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        ProgramStart.tap(tab.requireView(), SUBSCRIPTIONS)

        awaitOnMainLooper { start.asked.takeIf { EVENTS in it } }
        val sent = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.first { it.requestUrl?.encodedPath == EVENTS }
        assertTrue(sent.body.readUtf8().contains(ProfileListItemClickEvent.Label.SUBSCRIPTION))
    }

    private companion object {
        /** The subscriptions item's title in the served profile menu. */
        const val SUBSCRIPTIONS = "My subscriptions"

        /** Where the program's analytics service takes events (IUmaOnlineAccessor.analyticsEvent). */
        const val EVENTS = "/app/v2/analytics/events"
    }
}

/**
 * Events sent while the analytics thread is still busy with an earlier one wait their turn: once
 * it is done, every one of them reaches the trackers, however many came meanwhile.
 */
class AnalyticsBusyTest : StartedProgramTest() {

    @Test
    fun eventsSentWhileTheAnalyticsThreadIsBusyAllReachTheTrackers() {
        start.toMainScreen()
        // The trackers read each event's ignore flag; the first event holds the analytics thread there
        // until released, and every event is then left unsent.
        val release = CountDownLatch(1)
        val reached = ConcurrentHashMap.newKeySet<Int>()
        fun event(number: Int) = object : AbstractEvent("busy_test", "test") {
            override var ignore: Boolean
                get() {
                    if (reached.add(number) && number == 0) release.await(20, TimeUnit.SECONDS)
                    return true
                }
                set(_) {}
        }
        try {
            event(0).send()
            awaitOnMainLooper { reached.takeIf { 0 in it } }
            (1..20).forEach { event(it).send() }
        } finally {
            release.countDown()
        }
        awaitOnMainLooper { reached.takeIf { it.size == 21 } }
    }
}

/**
 * The payment screen's fast-payment button: once the tariff is shown, its click event reaches the
 * trackers, with the fast-payment context.
 */
class AnalyticsFastPaymentClickTest : StartedProgramTest() {

    @Test
    fun theFastPaymentClickReachesTheTrackers() {
        val sent = ConcurrentHashMap.newKeySet<Pair<String, Any?>>()
        val recorder = object : AbstractTracker("test") {
            override fun send(event: AbstractEvent, immediately: Boolean) {
                sent += event.name to event.params["event_context"]
            }
        }
        // The recorder joins the trackers on the analytics thread, where the screen source marks a
        // page view before any tracker is handed it, so that the trackers are never changed while
        // they are handed an event.
        val joined = CountDownLatch(1)
        object : AbstractEvent("recorder_joins", "test"), IPageViewEvent {
            override val screenName = "recorder"
            override var ignore: Boolean
                get() = true
                set(_) {
                    Analytics.addTracker(recorder)
                    joined.countDown()
                }
        }.send()
        assertTrue(joined.await(20, TimeUnit.SECONDS))
        val (_, screen) = start.toPaymentScreen()
        // The fast-payment button is the image below the new-card button: clickable, with no words.
        composeRoots(screen).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.TestTag) != NEW_CARD_BUTTON_TAG }
            .config[SemanticsActions.OnClick].action?.invoke()

        awaitOnMainLooper { sent.takeIf { ("purchase-element_click-oplata_podpiski" to "sbp") in it } }
    }
}
