package gpm.tnt_premier.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.CreateProfileNotificationFragment
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import gpm.tnt_premier.objects.account.profile.Result
import okhttp3.mockwebserver.MockResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Creating a kids profile: from the picker's "Add profile" Anna names it, checks "Child profile" and
 * goes through the wizard (6+ and Girl, the avatar, leaving without a PIN) to its last step. The
 * servers refuse Kit's first creation and the wizard stays on the PIN step; once they create her,
 * "Stay in this profile" leaves the picker listing Kit. For Kim, "Switch to the child profile"
 * selects her (/app/v2/profile/select with her id), and her kids tabs come up.
 */
class KidsProfileCreateTest : StartedProgramTest() {

    @Test
    fun aKidsProfileIsCreatedThroughTheWizard() {
        val (picker, list) = start.toPickerWithoutPin()
        fun tabs() = ProgramStart.texts(start.mainFragment.requireView())

        // The servers refuse Kit's first creation: the wizard stays on the PIN step.
        var wizard = toPinStep(picker, list, "Kit")
        start.serve(CREATE, MockResponse().setResponseCode(500))
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ShadowToast.getLatestToast() }
        assertTrue(ProgramStart.texts(wizard).let { "Continue" in it && "Stay in this profile" !in it })
        start.serve(CREATE, profiles(anna, kit))
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { "Stay in this profile" in it } }
        ProgramStart.tap(wizard, "Stay in this profile")
        val done = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<CreateProfileNotificationFragment>().singleOrNull()?.takeIf { it.isResumed } }
        start.serve("/app/v2/profile/list", profiles(anna, kit))
        awaitOnMainLooper { done.requireView().takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(done.requireView())
        ProgramStart.touchDrawn(done.requireView().findViewById(R.id.bttnNext))
        val listed = awaitOnMainLooper { picker.findViewById<RecyclerView>(R.id.profile_recycler)?.takeIf { withText(it, "Kit") != null } }

        // Kim: the servers create her, and then answer as Kim once she is selected.
        wizard = toPinStep(picker, listed, "Kim")
        // The wizard asks for the profiles before and creates Kim once they have come;
        // the creation answers after the list, as a server's creation takes longer than its list.
        start.serve(CREATE, MockResponse().setBody(Gson().toJson(profiles(anna, kit, kim))).setBodyDelay(1, TimeUnit.SECONDS))
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { "Switch to the child profile" in it } }
        val kidsTab = Gson().fromJson("""{"pages":{"id":5,"title":"Kids","url":"/kids","hasChild":false,"image":[]}}""", TabBar::class.java)
        val session = ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(start.session(kim)) }
        start.serve(SELECT, session)
        start.serve("/app/v2/user/info", session)
        start.serve(CONFIG, ApiResponse<ProfileConfigResponse>().apply { result = ProfileConfigResponse(ProfileConfigResponse.Result(tabBar = listOf(kidsTab, TabBar(profile)))) })
        ProgramStart.tap(wizard, "Switch to the child profile")
        awaitOnMainLooper { tabs().takeIf { "Kids" in it && "Sport" !in it } }
        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val created = asked.last { it.requestUrl?.encodedPath == CREATE }.body.readUtf8()
        assertTrue(created, created.contains("\"Kim\"") && created.contains("\"age\":6") && created.contains("\"gender\":\"girl\""))
        val select = asked.single { it.requestUrl?.encodedPath == SELECT }.body.readUtf8()
        assertTrue(select, select.contains("\"p3\""))
    }
}

/**
 * Creating a kids profile with a new child PIN: Anna, who has no PIN yet, goes through the wizard to
 * its PIN step, sets 1234, confirms it, has the code sent by SMS (GID) and enters it; Continue turns
 * the child PIN on at the servers (/app/v2.1/user/adult-code) and creates Kim there, and the wizard
 * comes to its last step with "Switch to the child profile".
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class KidsProfileCreateNewPinTest : StartedProgramTest() {

    @Test
    fun aNewChildPinConfirmedByTheSmsCodeCreatesTheKidsProfile() {
        start.signInAnswers()
        start.serve(ADULT_CODE, ApiResponse<Any?>())
        start.serve(CREATE, profiles(anna, kim))
        val (picker, list) = start.toPickerWithoutPin()
        start.gidClientOfTheTestHost()

        val wizard = toNewPin(picker, list, "Kim")
        typeInto(wizard, PIN)
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { "Confirm the new child PIN" in it } }
        typeInto(wizard, PIN)
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { "Enter the code to confirm" in it } }
        // The code is sent by SMS ("Resend code"), and the code that came is entered.
        ProgramStart.tap(wizard, "Resend code")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { texts -> texts.any { it.startsWith("Resend code in") } } }
        typeInto(wizard, "123456")
        awaitOnMainLooper {
            composeRoots(wizard).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
                .firstOrNull { it.reads("Continue") && it.config.getOrNull(SemanticsProperties.Disabled) == null }
        }
        ProgramStart.tap(wizard, "Continue")
        awaitOnMainLooper { ProgramStart.texts(wizard).takeIf { "Switch to the child profile" in it } }

        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val pin = asked.single { it.requestUrl?.encodedPath == ADULT_CODE }.body.readUtf8()
        assertTrue(pin, pin.contains("\"$PIN\"") && pin.contains("\"isChildrenRestrictionActivated\":true"))
        val created = asked.single { it.requestUrl?.encodedPath == CREATE }.body.readUtf8()
        assertTrue(created, created.contains("\"Kim\"") && created.contains("\"age\":6") && created.contains("\"gender\":\"girl\""))
    }
}

private val anna = ProgramStart.mainProfile("Anna")
private val kit = anna.copy(id = "p2", title = "Kit", isMain = false, isChild = true, restriction = "0", restrictionItem = RestrictionItem("0", "0+"))
private val kim = kit.copy(id = "p3", title = "Kim")

/**
 * Anna, signed in on her main profile with no PIN (the avatars served), from the start to the
 * profile picker with its "Add profile", once the main screen's tabs are up. Returns the picker and its list.
 */
private fun ProgramStart.toPickerWithoutPin(): Pair<ManageProfilesActivity, RecyclerView> {
    signIn(anna)
    serveProfileConfigWithProfileTab()
    serve("/app/v2/profile-avatar/list", ApiResponse<ResponseAvatar>().apply { result = ResponseAvatar(Result(listOf(Avatar.create(5, "")))) })
    toMainScreen()
    awaitOnMainLooper { ProgramStart.texts(mainFragment.requireView()).takeIf { "Sport" in it } }
    return openProfilePicker("Add profile")
}

/**
 * From the picker's [list], "Add profile": names the profile [name] and checks "Child profile"; in
 * the wizard picks 6+ and Girl, keeps the first avatar and checks leaving without a PIN. Returns
 * the wizard's view.
 */
private fun toPinStep(picker: ManageProfilesActivity, list: RecyclerView, name: String): View {
    val screen = toNewPin(picker, list, name)
    ProgramStart.tap(screen, "Exit the profile without a PIN")
    return screen
}

/**
 * From the picker's [list], "Add profile": names the profile [name] and checks "Child profile"; in
 * the wizard picks 6+ and Girl and keeps the first avatar, up to the new child PIN. Returns the
 * wizard's view.
 */
private fun toNewPin(picker: ManageProfilesActivity, list: RecyclerView, name: String): View {
    tapRow(withText(list, "Add profile")!!)
    val create = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileCreateFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
    val screen = create.requireView()
    awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Continue" in it } }
    typeInto(screen, name)
    ProgramStart.tap(screen, "Child profile")
    ProgramStart.tap(screen, "Continue")
    awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Who is watching?" in it && "Child profile" !in it } }
    ProgramStart.tap(screen, "6+")
    ProgramStart.tap(screen, "Girl")
    ProgramStart.tap(screen, "Continue")
    awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Who is watching?" !in it } }
    ProgramStart.tap(screen, "Continue")
    awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Exit the profile without a PIN" in it } }
    return screen
}

private fun profiles(vararg items: Profile) = ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(items.toList())) }

private const val CREATE = "/app/v2.1/profile/create"
private const val SELECT = "/app/v2/profile/select"
private const val CONFIG = "/app/v2.1/profile-config"
private const val ADULT_CODE = "/app/v2.1/user/adult-code"
private const val PIN = "1234"
