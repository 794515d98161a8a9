package gpm.tnt_premier.jobs

import android.view.View
import com.welvenex.logout.presentationlayer.ILogoutController
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.StringResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * Signing out from the profile tab: its menu's "Log out" asks for confirmation; once confirmed, the
 * device is signed out at the servers, the session is gone and the tab offers signing in again.
 */
class LogoutTest : StartedProgramTest() {

    @Test
    fun theProfileMenuSignsTheUserOut() {
        start.serve("/app/v2/device/logout", ApiResponse<StringResponse>().apply { result = StringResponse("ok") })
        val tab = start.tapProfileMenuItem("logout", "Log out")
        val dialog = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<LogoutDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val confirm = awaitOnMainLooper { dialog.requireView().findViewById<View>(R.id.accept)?.takeIf { it.hasOnClickListeners() && it.isShown && it.width > 0 } }
        // The dialog draws its words, and the confirm is touched where it is drawn.
        ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
        ProgramStart.touchDrawn(confirm)
        awaitOnMainLooper { "/app/v2/device/logout".takeIf { it in start.asked } }
        val signIn = start.app.getString(R.string.profile_auth_login)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { signIn in it } }
        assertFalse(KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).isAuthorized)
    }
}

/**
 * A logout controller that was reset signs out on its next logout, as a new one does.
 */
class LogoutAfterResetTest : StartedProgramTest() {

    @Test
    fun aResetLogoutControllerStillSignsOut() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2/device/logout", ApiResponse<StringResponse>().apply { result = StringResponse("ok") })
        start.toMainScreen()

        val controller = ILogoutController.init()
        controller.reset()
        controller.logout()
        assertTrue(awaitOnMainLooper { controller.currentValue.logoutState?.takeIf { it !is Pending } } is Success)
        assertFalse(KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).isAuthorized)
    }
}
