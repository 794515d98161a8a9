package gpm.tnt_premier.jobs

import android.app.Application
import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.drawn
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.Result
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * The upsell: Darya, signed in on her main profile when the program starts, has no subscription, and
 * the app config's upsell campaign gives her a code. The profile tab offers it in the upsell dialog
 * with its words; "Copy", touched where drawn, puts the code on the clipboard, and Back closes the
 * dialog for good (the tab, opened again, does not show it).
 */
@Config(shadows = [UpsellDialogTest.StoredSession::class])
class UpsellDialogTest : StartedProgramTest() {

    @Test
    fun theProfileTabOffersTheUpsellCode() {
        start.serveUpsell()
        start.toMainScreen()
        val tab = start.tapTab(profile.title)
        val dialog = upsellDialog(tab.childFragmentManager)
        ProgramStart.touchDrawn(withText(dialog.requireView(), "Copy")!!)
        val clipboard = start.app.getSystemService(ClipboardManager::class.java)
        awaitOnMainLooper { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it == CODE } }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            dialog.requireDialog().window!!.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }

        start.tapTab("Catalog")
        val again = start.tapTab(profile.title)
        repeat(20) { awaitOnMainLooper { } }
        assertEquals(emptyList<UpsellDialog>(), again.childFragmentManager.fragments.filterIsInstance<UpsellDialog>())
    }

    /** Test host: the session of an earlier sign-in, which the program reads as its Application starts (as in NoSubscriptionsDialogAtStartTest). */
    @Implements(Application::class)
    class StoredSession : ShadowApplication() {
        @Implementation
        protected fun onCreate() = KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).updateAuthData(SESSION)
    }
}

/**
 * The same dialog on a film's card, for the same user. A class of its own: the dialog, once closed,
 * does not come again in the same program, on the card or the profile tab.
 */
@Config(shadows = [UpsellDialogTest.StoredSession::class])
class UpsellDialogOnCardTest : StartedProgramTest() {

    @Test
    fun theCardOffersTheUpsellCode() {
        start.serveUpsell()
        start.toMainScreen()
        upsellDialog(start.openContentCard(filmWithOneEpisode()).childFragmentManager)
    }
}

private const val CODE = "AUTUMN-29"
private val DARYA = ProgramStart.mainProfile("Darya")
private val SESSION = ProgramStart.session(DARYA).let { AuthResult(it.user?.copy(passMediaId = "pm-7"), it.device) }

/** Darya's answers, no subscription, and the upsell campaign "autumn", whose pop-up gives her the code under her pass-media id. */
private fun ProgramStart.serveUpsell() {
    serve("/app/v2/user/info", ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(SESSION) })
    serve("/app/v2/profile/list", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(DARYA))) })
    serveProfileConfigWithProfileTab()
    serve(appConfigPath, ConfigResponse(extraParams = AppConfig(upsellCampaignSlug = "autumn", cancelSubscriptionInfo = null, sportImages = emptyMap(), premierChannels = emptyMap())))
    serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = emptyList() })
    serve("/app/v1.1.3/promo/pop-up/autumn", mapOf("result" to mapOf("result" to mapOf("pm-7" to CODE))))
}

/** The upsell dialog over the screen of [fragments], with its code, every word drawn and its banner. */
private fun upsellDialog(fragments: FragmentManager): UpsellDialog {
    val dialog = awaitOnMainLooper { fragments.fragments.filterIsInstance<UpsellDialog>().singleOrNull()?.takeIf { it.isResumed } }
    awaitOnMainLooper { withText(dialog.requireView(), CODE)?.takeIf { it.drawn() } }
    ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
    val words = listOf("Copy", "Terms apply", CODE, dialog.getString(R.string.upsell_dialog_body), dialog.getString(R.string.upsell_dialog_title))
    assertEquals(words, viewTexts(dialog.requireView()))
    val banner = dialog.requireView().findViewById<View>(R.id.iv_upsell_banner)
    assertTrue("the banner is drawn with no size", banner.drawn())
    return dialog
}
