package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The content card's more actions for a signed-in user: "rate" opens the rating screen. */
class ContentCardRateSignedInTest : StartedProgramTest() {

    @Test
    fun rateOpensTheRatingScreen() {
        start.signIn(mainProfile("Anna"))
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        start.pickMoreAction(card, R.id.userRateText)
        awaitOnMainLooper { shadowOf(start.main).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == UserRateActivityCompose::class.java.name } }
    }
}
