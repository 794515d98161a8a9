package gpm.tnt_premier.jobs

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.drawn
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.jobs.SignInTest.Companion.toSignInCode
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config

/**
 * Settings for a signed-in user whose profile menu offers them: the settings screen (started by the
 * intent that its callers build, as in SettingsTest) shows its page, without asking to sign in; its
 * "Delete account" opens the account's removal, which asks the servers to remove the account and
 * signs her out; its info page's "Sign in" leads to the profile tab with the sign-in dialog, where she
 * signs in again; removed once more, its "Go to the main page" brings the main screen back on its Main tab.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class SettingsSignedInTest : StartedProgramTest() {

    @Test
    fun theSettingsScreenShowsASignedInUserTheSettings() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        // The user's profile menu has the settings (the screen checks that it is offered).
        start.serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = "Settings", type = "settings")))
        start.serve(REMOVE, ApiResponse<Any?>())
        start.serve("/app/v2/device/logout", ApiResponse<StringResponse>().apply { result = StringResponse("ok") })
        start.signInAnswers()
        start.toMainScreen()
        start.gidClientOfTheTestHost()
        start.main.startActivity(SettingsActivityCompose.newIntent(start.main, OpenMode.FromDownloads))
        val settings = start.follow(start.main, SettingsActivityCompose::class.java)
        val screen = awaitOnMainLooper { settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        val title = settings.getString(R.string.settings_screen_title)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { title in it } }
        assertTrue(screen.childFragmentManager.fragments.none { it is SmsAuthDialogFragment })

        // Her main profile may delete the account: a finger on "Delete account" opens its dialog,
        // whose removal screen draws each of its words.
        val delete = settings.getString(R.string.settings_remove_account_title)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { delete in it } }
        touchDrawnNode(screen.requireView()) { node -> node.reads(delete) }
        val dialog = awaitOnMainLooper { settings.supportFragmentManager.all().filterIsInstance<RemoveAccountDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val remove = dialog.requireView().findViewById<View>(R.id.screen_remove)
        awaitOnMainLooper { remove.takeIf { it.isShown && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)

        // Its "Delete account" asks the servers to remove the account and signs her out; the info
        // page that follows draws a word on each of its buttons.
        ProgramStart.touchDrawn(remove.findViewById(R.id.positive_btn))
        val info = dialog.requireView().findViewById<View>(R.id.screen_info)
        val credentials = KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java)
        awaitOnMainLooper { info.takeIf { it.drawn() && REMOVE in start.asked && !credentials.isAuthorized } }
        ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
        // Its "Sign in" leads to the profile tab, and the sign-in dialog comes up, where she signs in again.
        ProgramStart.touchDrawn(info.findViewById(R.id.positive_btn))
        start.screen(ProfileFragmentCompose::class.java)
        val signIn = awaitOnMainLooper { settings.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        toSignInCode(signIn).requireView().findViewById<EditText>(R.id.smsCodeInput).setText(SignInTest.CODE)
        awaitOnMainLooper { signIn.takeIf { !it.isAdded && credentials.isAuthorized } }

        // Her account removed once more, the info page's "Go to the main page" brings the main screen back on its
        // Main tab (the gallery), and the settings close.
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { delete in it } }
        touchDrawnNode(screen.requireView()) { node -> node.reads(delete) }
        start.asked -= REMOVE
        val again = awaitOnMainLooper { settings.supportFragmentManager.all().filterIsInstance<RemoveAccountDialog>().singleOrNull()?.takeIf { it !== dialog && it.isResumed } }
        val removeAgain = again.requireView().findViewById<View>(R.id.screen_remove)
        ProgramStart.touchDrawn(awaitOnMainLooper { removeAgain.findViewById<View>(R.id.positive_btn).takeIf { it.drawn() } })
        val infoAgain = again.requireView().findViewById<View>(R.id.screen_info)
        awaitOnMainLooper { infoAgain.takeIf { it.drawn() && REMOVE in start.asked && !credentials.isAuthorized } }
        ProgramStart.touchDrawn(infoAgain.findViewById(R.id.negative_btn))
        start.bringBack(settings, start.main)
        awaitOnMainLooper { start.gallery.takeIf { it.isResumed && !it.isHidden && start.main.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) } }
        assertTrue(settings.isDestroyed)
    }

    private companion object {
        const val REMOVE = "/app/v2/user/remove-request"
    }
}
