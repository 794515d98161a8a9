package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Profile creation, as the router's deep link to a child's profile opens it: a new user signs in first. */
class ProfileCreateTest : StartedProgramTest() {

    @Test
    fun theChildProfileLinkOpensProfileCreation() {
        start.toMainScreen()
        start.gallery.appNavigator.navigate(DeepLinkParams.ChildrensProfile)
        val profiles = start.follow(start.main, ManageProfilesActivity::class.java)
        assertEquals(ProfileOpenMode.Create, profiles.mode)
        awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
    }
}
