package gpm.tnt_premier.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileSelectFragment
import org.junit.Test

/** The header's profile logo for a signed-in user: the profile picker lists each of the user's profiles. */
class ProfilePickerTest : StartedProgramTest() {

    @Test
    fun thePickerListsASignedInUsersProfiles() {
        val anna = ProgramStart.mainProfile("Anna")
        start.signIn(anna, listOf(anna, anna.copy(id = "p2", title = "Boris", isMain = false)))
        start.toMainScreen()
        val logo = start.header().requireView().findViewById<View>(R.id.logoImage)
        awaitOnMainLooper { logo.takeIf { it.hasOnClickListeners() } }.performClick()
        val picker = start.follow(start.main, ManageProfilesActivity::class.java)
        val list = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<ProfileSelectFragment>().singleOrNull()?.takeIf { it.isResumed } }
        // Both profiles and, as the user's profile is the main one, the entry that adds a profile.
        val profiles = list.requireView().findViewById<RecyclerView>(R.id.profile_recycler)
        awaitOnMainLooper { profiles.takeIf { it.adapter?.itemCount == 3 && it.childCount == 3 } }
        ProgramStart.wordsDrawn(picker.window.decorView)
    }
}
