package gpm.tnt_premier.jobs

import android.app.Application
import android.content.Intent
import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.NotificationConfig
import gpm.tnt_premier.objects.NotificationConfig.NotificationAction
import gpm.tnt_premier.objects.NotificationConfig.NotificationConfigResult
import gpm.tnt_premier.objects.NotificationName
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.Shadows.shadowOf
import saschpe.android.customtabs.WebViewActivity

/**
 * The profile tab of a main profile without a subscription, with the banner on in the app config:
 * once Vera switches to her main profile (its products and subscriptions are loaded), the
 * no-subscription dialog shows the notifications config's texts, and its button, touched where it is
 * drawn, opens the offers.
 */
class NoSubscriptionsDialogTest : StartedProgramTest() {

    @Test
    fun aMainProfileWithoutASubscriptionIsOfferedOne() {
        val (_, button) = start.dialogAfterVerasSwitch()
        ProgramStart.touchDrawn(button)
        val offers = awaitOnMainLooper { shadowOf(start.main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to OFFERS, offers.action to offers.dataString)
    }
}

/**
 * The same dialog for Darya, signed in on her main profile when the program starts (no profile
 * switch): her subscriptions are asked once the program has started; a finger on its close closes it.
 * A class of its own: each class starts the program once, and here her session is stored before it
 * starts ([StoredSession]).
 */
@Config(shadows = [NoSubscriptionsDialogAtStartTest.StoredSession::class])
class NoSubscriptionsDialogAtStartTest : StartedProgramTest() {

    @Test
    fun aMainProfileSignedInAtTheStartIsOfferedOne() {
        start.signIn(DARYA)
        start.serveNoSubscriptionWithBanner()
        start.toMainScreen()
        awaitOnMainLooper { SUBSCRIPTIONS.takeIf { it in start.asked } }
        val dialog = start.profileTabDialog()
        ProgramStart.touchDrawn(dialog.requireView().findViewById<View>(R.id.ivClose))
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }
    }

    /**
     * Test host: a device keeps the session of an earlier sign-in, and the program reads it as its
     * Application starts (AccountManager records whether the profile is main), before ProgramStart
     * can sign in; so it is stored in Application.onCreate, which the program's onCreate calls first.
     */
    @Implements(Application::class)
    class StoredSession : ShadowApplication() {
        @Implementation
        protected fun onCreate() = KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).updateAuthData(ProgramStart.session(DARYA))
    }

    private companion object {
        val DARYA = ProgramStart.mainProfile("Darya")
    }
}

/**
 * The same dialog on a device with no browser: no app takes the offers link, so "See offers",
 * touched where it is drawn, opens the offers in the app's own page view and the dialog closes.
 */
class NoSubscriptionsDialogNoBrowserTest : StartedProgramTest() {

    @Test
    fun offersOpenInTheAppWhenNoBrowserTakesThem() {
        val (dialog, button) = start.dialogAfterVerasSwitch()
        // This device has no browser: a link that no activity takes is refused, as on a device.
        shadowOf(start.app).checkActivities(true)
        ProgramStart.touchDrawn(button)
        val page = awaitOnMainLooper { shadowOf(start.main).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name to OFFERS, page.component?.className to page.getStringExtra(WebViewActivity.EXTRA_URL))
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }
    }
}

private const val TITLE = "No subscription yet"
private const val OFFERS = "https://offers.example/new"
private const val SUBSCRIPTIONS = "/app/v2.2/oc/subscriptions"

/**
 * Vera, signed in on Milo's profile, switches to her main profile in the picker, and the servers answer
 * as her profile: the profile tab's no-subscription dialog and its "See offers".
 */
private fun ProgramStart.dialogAfterVerasSwitch(): Pair<NoSubscriptionsDialog, View> {
    val vera = ProgramStart.mainProfile("Vera")
    val milo = vera.copy(id = "p2", title = "Milo", isMain = false)
    signIn(milo, listOf(vera, milo))
    serveNoSubscriptionWithBanner()
    toMainScreen()
    val selected = ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(session(vera)) }
    serve("/app/v2/profile/select", selected)
    serve("/app/v2/user/info", selected)
    val (picker, list) = openProfilePicker("Vera")
    ProgramStart.touchDrawn(withText(list, "Vera")!!)
    awaitOnMainLooper { picker.takeIf { it.isFinishing } }
    val dialog = profileTabDialog()
    return dialog to awaitOnMainLooper { withText(dialog.requireView(), "See offers") }
}

/** The banner on in the app config, no subscription, and the notifications config's texts for it. */
private fun ProgramStart.serveNoSubscriptionWithBanner() {
    serveProfileConfigWithProfileTab()
    serve(appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(showNoSubscriptionBanner = true, favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
    serve(SUBSCRIPTIONS, ApiResponse<List<Purchase>>().apply { result = emptyList() })
    serve("/app/v2/notifications", ApiResponse<NotificationConfig>().apply {
        result = NotificationConfig(listOf(NotificationConfigResult(
            name = NotificationName.NO_SUBSCRIPTION.tag, title = TITLE, description = "Subscribe to watch",
            actions = listOf(NotificationAction(goToSiteButtonURL = OFFERS, buttonTitle = "See offers")),
        )))
    })
}

/** The profile tab, tapped in the tab bar, and the no-subscription dialog over it with the config's title, each of its words drawn. */
private fun ProgramStart.profileTabDialog(): NoSubscriptionsDialog {
    val tab = tapTab(profile.title) as ProfileFragmentCompose
    val dialog = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<NoSubscriptionsDialog>().singleOrNull()?.takeIf { it.isResumed } }
    awaitOnMainLooper { withText(dialog.requireView(), TITLE)?.takeIf { it.isShown && it.width > 0 } }
    ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
    return dialog
}
