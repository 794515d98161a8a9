package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileDeleteBottomDialogFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.Result
import gpm.tnt_premier.objects.account.profile.StringResponse
import okhttp3.mockwebserver.MockResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Deleting a profile: Anna (main) opens her kids profile Milo's edit screen from the profile tab and
 * deletes Milo; a refused delete says so and leaves the screen, an accepted one closes it, and the
 * profiles no longer list Milo.
 */
class ProfileDeleteTest : StartedProgramTest() {

    @Test
    fun theMainProfileDeletesAKidsProfile() {
        val (anna, milo) = start.signInAnnaWithMilo("k1")
        start.serveProfileEdit(milo)
        start.toMainScreen()
        // The servers refuse the first delete; then they delete Milo and list Anna alone.
        var refused = false
        start.answerFirst { request ->
            if (request.requestUrl?.encodedPath == REMOVE && request.body.clone().readUtf8().contains("\"${milo.id}\"")) {
                if (!refused) return@answerFirst MockResponse().setResponseCode(400).setBody("""{"error":{"message":"Refused"}}""").also { refused = true }
                start.serve("/app/v2/profile/list", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(anna))) })
                start.serve(REMOVE, StringResponse("ok"))
            }
            null
        }
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        val (picker, _, deleteDialog) = start.openMiloDeleteDialog(tab)
        val dialog = deleteDialog.requireView()
        assertTrue(viewTexts(dialog).contains("Delete profile Milo?"))
        // Once drawn, the dialog shows each of its words, with no empty title row above them.
        awaitOnMainLooper { dialog.findViewById<View>(R.id.bttnDelete).takeIf { it.isShown && it.width > 0 } }
        ProgramStart.wordsDrawn(deleteDialog.requireDialog().window!!.decorView)
        ProgramStart.touchDrawn(dialog.findViewById<View>(R.id.bttnDelete))
        awaitOnMainLooper { ShadowToast.getTextOfLatestToast()?.takeIf { it == start.app.getString(R.string.text_profile_remove_error) } }
        assertFalse(picker.isFinishing)

        ProgramStart.touchDrawn(dialog.findViewById<View>(R.id.bttnDelete))
        awaitOnMainLooper { picker.takeIf { it.isFinishing } }
        assertNull(withText(start.openProfilesFromTab(tab, "Anna").second, "Milo"))
    }

    companion object {
        const val REMOVE = "/app/v2/profile/remove"
    }
}

/**
 * Cancel while a delete is on its way: Anna touches Delete on Milo's delete dialog, then Cancel before the
 * servers answer; their late refusal leaves Milo's edit screen as it is, with its words.
 */
class ProfileDeleteCancelTest : StartedProgramTest() {

    @Test
    fun aRefusalAfterCancelLeavesTheEditScreen() {
        val (_, milo) = start.signInAnnaWithMilo("k1")
        start.serveProfileEdit(milo)
        start.toMainScreen()
        // The servers hold their refusal of the delete until the dialog is gone.
        val cancelled = CountDownLatch(1)
        val refused = CountDownLatch(1)
        start.answerFirst { request ->
            if (request.requestUrl?.encodedPath != ProfileDeleteTest.REMOVE) return@answerFirst null
            cancelled.await(20, TimeUnit.SECONDS)
            MockResponse().setResponseCode(400).setBody("""{"error":{"message":"Refused"}}""").also { refused.countDown() }
        }
        val (picker, edit, deleteDialog) = start.openMiloDeleteDialog(start.tapTab(profile.title) as ProfileFragmentCompose)
        val dialog = deleteDialog.requireView()
        awaitOnMainLooper { dialog.findViewById<View>(R.id.bttnDelete).takeIf { it.isShown && it.width > 0 } }
        ProgramStart.touchDrawn(dialog.findViewById<View>(R.id.bttnDelete))
        ProgramStart.touchDrawn(dialog.findViewById<View>(R.id.bttnCancel))
        awaitOnMainLooper { deleteDialog.takeIf { !it.isAdded } }

        // The refusal comes; the main looper's clock runs a second on after it.
        cancelled.countDown()
        assertTrue(refused.await(20, TimeUnit.SECONDS))
        aSecondOn()
        assertFalse(picker.isFinishing)
        assertTrue("Delete profile" in ProgramStart.texts(edit.requireView()))
        ProgramStart.wordsDrawn(picker.window.decorView)
    }
}

/** The profile tab's edit icon opens the profile picker for settings, whose list shows [name]. */
private fun ProgramStart.openProfilesFromTab(tab: ProfileFragmentCompose, name: String): Pair<ManageProfilesActivity, View> {
    ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
    val picker = follow(main, ManageProfilesActivity::class.java)
    return picker to awaitOnMainLooper { picker.findViewById<View>(R.id.profile_recycler)?.takeIf { withText(it, name) != null } }
}

/** Milo's edit screen, opened from the profile tab's picker, and the delete dialog that its "Delete profile" opens. */
private fun ProgramStart.openMiloDeleteDialog(tab: ProfileFragmentCompose): Triple<ManageProfilesActivity, ProfileEditFragmentCompose, ProfileDeleteBottomDialogFragment> {
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Milo" in it } }
    val (picker, profiles) = openProfilesFromTab(tab, "Milo")
    ProgramStart.touchDrawn(withText(profiles, "Milo")!!)
    val edit = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
    awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Delete profile" in it } }
    ProgramStart.tap(edit.requireView(), "Delete profile")
    return Triple(picker, edit, awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<ProfileDeleteBottomDialogFragment>().singleOrNull()?.takeIf { it.view != null } })
}
