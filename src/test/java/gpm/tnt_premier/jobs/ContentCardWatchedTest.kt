package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction
import gpm.tnt_premier.objects.userreactions.UserReactionDataResponse
import gpm.tnt_premier.objects.userreactions.UserReactionsDataResponse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The content card's more actions for a signed-in user: "watched" marks the film watched, as the menu then shows. */
class ContentCardWatchedTest : StartedProgramTest() {

    @Test
    fun watchedMarksTheFilmWatched() {
        start.signIn(mainProfile("Anna"))
        // The film has no reaction yet; the server adds the watched one as reaction 5.
        start.serve("/catalog/v1/user-reactions/1", UserReactionsDataResponse(emptyList()))
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        // Once the card has the film's reactions, the same path answers the new one.
        awaitOnMainLooper { card.userReactionsViewModel.userReactionsController.currentValue.tvUmaId }
        start.serve("/catalog/v1/user-reactions/1", UserReactionDataResponse(UserReaction(5, 1, TypeReaction.IS_WATCHED)))
        wordsDrawn(card.requireView())
        val more = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.moreActionsContainer).takeIf { it.isShown } }
        touchDrawn(more)
        fun watched() = awaitOnMainLooper { shadowOf(start.app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.userWatchedText) }
        awaitOnMainLooper { watched().takeIf { it.background == null && it.hasOnClickListeners() } }.performClick()
        // Once the server has taken it, the menu, opened again, shows the film as watched.
        awaitOnMainLooper { card.userReactionsViewModel.userReactionsController.currentValue.takeIf { it.isWatched } }
        // The button takes no new tap within half a second of the last one (its repeat-click delay).
        Thread.sleep(1000)
        touchDrawn(more)
        awaitOnMainLooper { watched().takeIf { it.background != null } }
    }
}
