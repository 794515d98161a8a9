package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A kids profile: the user is in a child profile (age 12), whose edit icon opens the kids' own edit
 * screen; Save sends the profile to the servers and closes the screen once they keep it.
 */
class KidsProfileEditTest : StartedProgramTest() {

    @Test
    fun aChildProfileIsEditedOnTheKidsEditScreen() {
        val kid = ProgramStart.mainProfile("Kid").copy(
            id = "p2", isMain = false, isChild = true, restriction = "12", restrictionItem = RestrictionItem("12", "12+"),
            avatar = Avatar.create(5, ""),
        )
        start.signIn(kid, listOf(ProgramStart.mainProfile("Anna"), kid))
        start.serveProfileConfigWithProfileTab()
        start.serveProfileEdit(kid)
        val (profiles, edit) = start.openProfileEdit("Kid", ProfileEditKidsFragmentCompose::class.java)
        saveProfileEdit(profiles, edit)
        assertEquals(Activity.RESULT_OK, shadowOf(profiles).resultCode)
    }
}
