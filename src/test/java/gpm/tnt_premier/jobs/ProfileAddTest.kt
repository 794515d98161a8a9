package gpm.tnt_premier.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.CreateProfileNotificationFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.Result
import one.premier.handheld.presentationlayer.compose.templates.profile.KIDS_PROFILE_CHECKBOX_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * Adding a profile: the main profile's picker offers "Add profile", whose creation screen takes the
 * name (not without one) and creates the profile at the servers; the picker then lists it. For a
 * second profile a finger on the "Child profile" box ticks it, and Continue opens the kids wizard.
 */
class ProfileAddTest : StartedProgramTest() {

    @Test
    fun theMainProfileAddsAProfileFromThePicker() {
        val anna = ProgramStart.mainProfile("Anna")
        val withMilo = ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(anna, anna.copy(id = "p2", title = "Milo", isMain = false)))) }
        start.signIn(anna)
        start.serve("/app/v2/profile-avatar/list", ApiResponse<ResponseAvatar>().apply { result = ResponseAvatar(Result(listOf(Avatar.create(5, "")))) })
        start.serve(CREATE, withMilo)
        start.toMainScreen()
        val (picker, list) = start.openProfilePicker("Add profile")
        ProgramStart.touchDrawn(withText(list, "Add profile")!!)
        val create = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileCreateFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        val screen = create.requireView()
        awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Continue" in it } }

        // Without a name the screen does not let her continue.
        assertTrue(composeRoots(screen).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
            .any { it.reads("Continue") && it.config.getOrNull(SemanticsProperties.Disabled) != null })

        typeInto(screen, "Milo")
        awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "Milo" in it } }
        ProgramStart.tap(screen, "Continue")
        val done = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<CreateProfileNotificationFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val created = asked.single { it.requestUrl?.encodedPath == CREATE }.body.readUtf8()
        assertTrue(created, created.contains("\"Milo\""))

        // The servers now list Milo, and the picker that comes next shows her.
        start.serve("/app/v2/profile/list", withMilo)
        ProgramStart.touchDrawn(done.requireView().findViewById<View>(R.id.bttnNext))
        val listed = awaitOnMainLooper { picker.findViewById<RecyclerView>(R.id.profile_recycler)?.takeIf { withText(it, "Milo") != null } }

        // Kit, a child: a finger on the box (not its label) ticks it, and Continue opens the kids wizard.
        ProgramStart.touchDrawn(withText(listed, "Add profile")!!)
        val kids = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileCreateFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }.requireView()
        awaitOnMainLooper { ProgramStart.texts(kids).takeIf { "Continue" in it } }
        typeInto(kids, "Kit")
        touchDrawnNode(kids) { it.config.getOrNull(SemanticsProperties.TestTag) == KIDS_PROFILE_CHECKBOX_TAG }
        ProgramStart.tap(kids, "Continue")
        awaitOnMainLooper { ProgramStart.texts(kids).takeIf { "Who is watching?" in it && "Child profile" !in it } }
    }

    private companion object {
        const val CREATE = "/app/v2.1/profile/create"
    }
}
