package gpm.tnt_premier.jobs

import android.view.View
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
        val more = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.moreActionsContainer).takeIf { it.isShown } }
        more.performClick()
        val rate = awaitOnMainLooper { shadowOf(start.app).latestPopupWindow?.contentView?.findViewById<View>(R.id.userRateText) }
        rate.performClick()
        awaitOnMainLooper { shadowOf(start.main).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == UserRateActivityCompose::class.java.name } }
    }
}
