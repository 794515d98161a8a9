package gpm.tnt_premier.jobs

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.molecules.profile.USER_PROFILE_BUTTON_TAG
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Leaving a kids profile whose exit is guarded by the child PIN: choosing the main profile in the
 * profile picker asks for the PIN, a wrong PIN is refused with the server's answer, "Forgot PIN?" leads
 * to the code sent by SMS (GID), a page with no control that does nothing, and that page's "Close" closes
 * the dialog; on the profile tab "Forgot PIN?" and the right code, then going on without a new PIN,
 * switch to the main profile. Each page draws its words, and its controls are touched where drawn.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class ChildPinProfileExitTest : StartedProgramTest() {

    @Test
    fun leavingTheKidsProfileAsksForTheChildPin() {
        val anna = ProgramStart.mainProfile("Anna")
        val kid = anna.copy(id = "p2", title = "Kid", isMain = false, isChild = true, restriction = "0", restrictionItem = RestrictionItem("0", "0+"))
        start.signIn(kid, listOf(anna, kid), childPin = true)
        start.serveProfileConfigWithProfileTab()
        start.signInAnswers()
        start.serve(CHECK, ApiResponse<Any?>())
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        val annaSession = ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(start.session(anna)) }
        start.serve(SELECT, annaSession)
        start.toMainScreen()
        start.gidClientOfTheTestHost()
        // The servers check the PIN: PIN is right, any other is refused with their message; once
        // the main profile is selected, the user's info says so too.
        val served = start.server.dispatcher
        start.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath
                if (path == CHECK && !request.body.clone().readUtf8().contains("\"$PIN\"")) {
                    return MockResponse().setResponseCode(400).setBody("""{"error":{"message":"$REFUSAL"}}""")
                }
                if (path == SELECT) start.serve("/app/v2/user/info", annaSession)
                return served.dispatch(request)
            }
        }

        // The profile picker (the header's logo): the main profile asks for the PIN.
        awaitOnMainLooper { start.header().requireView().findViewById<View>(R.id.logoImage).takeIf { it.hasOnClickListeners() } }.performClick()
        val picker = start.follow(start.main, ManageProfilesActivity::class.java)
        val list = awaitOnMainLooper { picker.findViewById<RecyclerView>(R.id.profile_recycler)?.takeIf { withText(it, "Anna") != null } }
        tapRow(withText(list, "Anna")!!)
        val pickerDialog = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ChildPinProfileExitDialogFragment>().singleOrNull()?.view }
        val pickerPages = pickerDialog.findViewById<ViewFlipper>(R.id.viewFlipper)
        awaitOnMainLooper { pickerPages.currentView.takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(pickerDialog)
        pickerDialog.findViewById<EditText>(R.id.set_pin_view).setText("0000")
        awaitOnMainLooper { ShadowToast.getTextOfLatestToast()?.takeIf { it == REFUSAL } }
        assertEquals(R.id.dialog_child_pin_request, pickerPages.currentView.id)
        // "Forgot PIN?", touched where it is drawn, leads to the code sent by SMS.
        val forgot = pickerDialog.findViewById<View>(R.id.dialog_child_pin_request).findViewById<View>(R.id.layout)
        assertTrue(viewTexts(forgot).contains(picker.getString(R.string.forgot_pin)))
        ProgramStart.touchDrawn(forgot)
        awaitOnMainLooper { pickerPages.currentView.takeIf { it.id == R.id.dialog_pin_enter_code && it.height > 0 } }
        val codePage = pickerPages.currentView
        awaitOnMainLooper { codePage.findViewById<TextView>(R.id.smsCodeDescription).takeIf { !it.text.isNullOrBlank() } }
        ProgramStart.wordsDrawn(pickerDialog)
        // No control drawn there does nothing: each button drawn gives a click, or is off (the resend, until the wait is over).
        assertEquals(emptyList<View>(), codePage.allViews.filter { it is Button && it.isShown && it.isEnabled && !it.hasOnClickListeners() }.toList())
        // The code page's "Close", touched where it is drawn, closes the dialog.
        val close = codePage.findViewById<View>(R.id.layout)
        assertTrue(viewTexts(close).contains(picker.getString(gpm.tnt_premier.uikit.R.string.close)))
        ProgramStart.touchDrawn(close)
        awaitOnMainLooper { picker.supportFragmentManager.fragments.none { it is ChildPinProfileExitDialogFragment }.takeIf { it } }

        // The profile tab: the main profile asks for the PIN, and the right one switches to it.
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        // The profiles' buttons follow the list's order: Anna's is the first.
        ProgramStart.tapTagged(tab.requireView(), USER_PROFILE_BUTTON_TAG)
        val dialog = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<ChildPinProfileExitDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { dialog.requireView().findViewById<View>(R.id.dialog_child_pin_request).takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(dialog.requireView())
        // "Forgot PIN?" leads to the code sent by SMS; the right code in its cells leads on to a new
        // PIN, which she goes without: the servers turn the child PIN off, and the main profile is selected.
        ProgramStart.touchDrawn(dialog.requireView().findViewById<View>(R.id.dialog_child_pin_request).findViewById(R.id.layout))
        val pages = dialog.requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
        val code = awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_enter_code && it.height > 0 } }
        awaitOnMainLooper { code.findViewById<TextView>(R.id.smsCodeDescription).takeIf { !it.text.isNullOrBlank() } }
        ProgramStart.wordsDrawn(dialog.requireView())
        code.findViewById<EditText>(R.id.smsCodeInput).setText(SignInTest.CODE)
        val newPin = awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_child_new_pin_create && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog.requireView())
        ProgramStart.touchDrawn(newPin.findViewById(R.id.disable_pin_btn))
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }
        val credentials = KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java)
        awaitOnMainLooper { credentials.profileID?.takeIf { it == anna.id } }

        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val select = asked.single { it.requestUrl?.encodedPath == SELECT }.body.readUtf8()
        assertTrue(select, select.contains("\"id\":\"${anna.id}\""))
        val off = asked.single { it.requestUrl?.encodedPath == "/app/v2.1/user/adult-code" }.body.readUtf8()
        assertTrue(off, off.contains("\"isChildrenRestrictionActivated\":false"))
    }

    private companion object {
        const val PIN = "1234"
        const val CHECK = "/app/v2.1/user/check-adult-code"
        const val SELECT = "/app/v2/profile/select"
        const val REFUSAL = "Wrong PIN"
    }
}
