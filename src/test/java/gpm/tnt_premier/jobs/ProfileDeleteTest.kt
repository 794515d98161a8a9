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
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Milo" in it } }
        val (picker, profiles) = openProfilesFromTab(tab, "Milo")
        ProgramStart.touchDrawn(withText(profiles, "Milo")!!)
        val edit = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Delete profile" in it } }
        ProgramStart.tap(edit.requireView(), "Delete profile")
        val deleteDialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<ProfileDeleteBottomDialogFragment>().singleOrNull()?.takeIf { it.view != null } }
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
        assertNull(withText(openProfilesFromTab(tab, "Anna").second, "Milo"))
    }

    /** The profile tab's edit icon opens the profile picker for settings, whose list shows [name]. */
    private fun openProfilesFromTab(tab: ProfileFragmentCompose, name: String): Pair<ManageProfilesActivity, View> {
        ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
        val picker = start.follow(start.main, ManageProfilesActivity::class.java)
        return picker to awaitOnMainLooper { picker.findViewById<View>(R.id.profile_recycler)?.takeIf { withText(it, name) != null } }
    }

    private companion object {
        const val REMOVE = "/app/v2/profile/remove"
    }
}
