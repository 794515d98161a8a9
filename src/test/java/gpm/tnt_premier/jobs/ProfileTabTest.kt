package gpm.tnt_premier.jobs

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.drawn
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SuccessRegistrationDialog
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.jobs.SignInTest.Companion.toSignInCode
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The profile tab: for a new user it offers signing in, and the promo code's activation, which the
 * app puts first in the profile menu of a user who has not signed in. A new user signs in there with
 * a number that the server answers as a user it has just created, with no subscription: the
 * registration's success dialog comes over the tab, and its button closes it.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class ProfileTabTest : StartedProgramTest() {

    @Test
    fun theProfileTabOffersANewUserToSignIn() {
        start.serveProfileConfigWithProfileTab()
        start.signInAnswers(createdUser = true)
        start.toMainScreen()
        start.gidClientOfTheTestHost()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        val signIn = start.app.getString(R.string.profile_auth_login)
        val promoCode = start.app.getString(gpm.tnt_premier.uikit.R.string.promocode_activation_title_appbar)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { signIn in it && promoCode in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        touchDrawnNode(tab.requireView()) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == signIn } }
        val dialog = awaitOnMainLooper { start.main.supportFragmentManager.all().filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        toSignInCode(dialog).requireView().findViewById<EditText>(R.id.smsCodeInput).setText(SignInTest.CODE)

        val registered = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<SuccessRegistrationDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val button = awaitOnMainLooper { registered.requireView().findViewById<View>(R.id.success_btn).takeIf { it.drawn() } }
        ProgramStart.wordsDrawn(button.rootView)
        ProgramStart.touchDrawn(button)
        awaitOnMainLooper { registered.takeIf { !it.isAdded } }
    }
}
