package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import org.junit.Test

/** The content card's age gate: a film rated above the profile's age says it is not for this profile. */
class ContentCardAgeGateTest : StartedProgramTest() {

    @Test
    fun aFilmAboveTheProfilesAgeIsNotShown() {
        val child = Profile(
            id = "p2", title = "Kid", restriction = "12", restrictionItem = RestrictionItem("12", "12+"),
            avatar = null, isMain = false, isChild = true, protected = false,
        )
        start.signIn(child)
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film for adults", isFake = false, ageRestrictionText = "18+"))
        val dialog = awaitOnMainLooper { (card.childFragmentManager.findFragmentByTag("ContentUnavailableDialog") as? ContentUnavailableDialog)?.takeIf { it.isResumed } }
        wordsDrawn(dialog.requireView())
    }
}
