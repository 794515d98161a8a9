package gpm.tnt_premier.jobs

import android.view.View
import android.widget.Button
import android.widget.EditText
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainStubFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.jobs.SignInTest.Companion.toSignInCode
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.base.errors.R
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The main screen's stub, shown when the tabs fail to load: a user signs in by phone on a main
 * profile whose config the servers do not serve, and the app has no config of its own for a main
 * profile, so the tabs fail and the stub shows the error; offline, its downloads action opens the
 * downloads screen.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class DownloadsFromMainStubTest : StartedProgramTest() {

    @Test
    fun theMainStubLeadsToTheDownloads() {
        start.signInAnswers()
        start.serve(SignInTest.PREMIER_AUTH, ApiResponse<Map<String, AuthResult>>().apply { result = mapOf("result" to start.session(ProgramStart.mainProfile("Anna"))) })
        start.toMainScreen()
        start.gidClientOfTheTestHost()
        start.toSignInCode().requireView().findViewById<EditText>(gpm.tnt_premier.R.id.smsCodeInput).setText(SignInTest.CODE)

        val stub = start.screen(MainStubFragment::class.java).requireView()
        fun button(text: String) = awaitOnMainLooper {
            arrayListOf<View>().also { stub.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filterIsInstance<Button>().singleOrNull { it.isShown }
        }
        val goToDownloads = button(start.app.getString(R.string.action_go_to_downloads))
        ProgramStart.wordsDrawn(stub)
        ProgramStart.touchDrawn(goToDownloads)
        val downloads = start.follow(start.main, DownloadsActivity::class.java)
        val screen = awaitOnMainLooper { downloads.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val title = downloads.getString(one.premier.features.downloads.ui_handheld.profile_downloads.R.string.downloads_screen_title)
        awaitOnMainLooper { title.takeIf { it in ProgramStart.texts(screen.requireView()) } }
        ProgramStart.wordsDrawn(downloads.window.decorView)
    }
}
