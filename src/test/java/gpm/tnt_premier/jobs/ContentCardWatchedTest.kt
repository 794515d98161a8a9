package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction
import gpm.tnt_premier.objects.userreactions.UserReactionDataResponse
import gpm.tnt_premier.objects.userreactions.UserReactionsDataResponse
import okhttp3.mockwebserver.MockResponse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** The content card's more actions for a signed-in user: "watched" marks the film watched, as the menu then shows. */
class ContentCardWatchedTest : StartedProgramTest() {

    @Test
    fun watchedMarksTheFilmWatched() {
        start.signIn(mainProfile("Anna"))
        // The film has no reaction yet; the server adds the watched one as reaction 5.
        start.serve("/catalog/v1/user-reactions/1", UserReactionsDataResponse(emptyList()))
        start.toMainScreen()
        val card = start.openFilmCard()
        // Once the card has the film's reactions, the same path answers the new one.
        awaitOnMainLooper { card.userReactionsViewModel.userReactionsController.currentValue.tvUmaId }
        start.serve("/catalog/v1/user-reactions/1", UserReactionDataResponse(UserReaction(5, 1, TypeReaction.IS_WATCHED)))
        val more = start.tapWatched(card)
        start.seeWatched(card, more)
    }
}

/** The same, when the card's load of the film's reactions has failed: the tap still marks the film watched. */
class ContentCardWatchedAfterFailedLoadTest : StartedProgramTest() {

    @Test
    fun watchedAfterAFailedLoadMarksTheFilmWatched() {
        start.signIn(mainProfile("Anna"))
        // The server adds the watched one as reaction 5.
        start.serve("/catalog/v1/user-reactions/1", UserReactionDataResponse(UserReaction(5, 1, TypeReaction.IS_WATCHED)))
        start.toMainScreen()
        // The card's first load of the film's reactions fails.
        val failed = CountDownLatch(1)
        val added = CountDownLatch(1)
        start.answerFirst { request ->
            if (request.requestUrl?.encodedPath != "/catalog/v1/user-reactions/1") return@answerFirst null
            if (request.method == "POST") added.countDown()
            if (request.method != "GET" || failed.count == 0L) return@answerFirst null
            MockResponse().setResponseCode(500).also { failed.countDown() }
        }
        val card = start.openFilmCard()
        awaitOnMainLooper { failed.takeIf { it.count == 0L } }
        val more = start.tapWatched(card)
        // The tap asks the server to add the reaction.
        awaitOnMainLooper { added.takeIf { it.count == 0L } }
        start.seeWatched(card, more)
    }
}

/** Opens the card of film 1, as the servers describe it. */
private fun ProgramStart.openFilmCard() =
    openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))

/** The Watched item of the card's more actions (its menu), once the menu shows it. */
private fun ProgramStart.watchedItem() =
    awaitOnMainLooper { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.userWatchedText) }

/** Opens the card's more actions and taps Watched, not yet marked; returns the more actions' button. */
private fun ProgramStart.tapWatched(card: ContentDetailsFragment): View {
    wordsDrawn(card.requireView())
    val more = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.moreActionsContainer).takeIf { it.isShown } }
    touchDrawn(more)
    awaitOnMainLooper { watchedItem().takeIf { it.background == null && it.hasOnClickListeners() } }.performClick()
    return more
}

/** Once the server has taken it, the menu, opened again by [more], shows the film as watched. */
private fun ProgramStart.seeWatched(card: ContentDetailsFragment, more: View) {
    awaitOnMainLooper { card.userReactionsViewModel.userReactionsController.currentValue.takeIf { it.isWatched } }
    // The button takes no new tap within half a second of the last one (its repeat-click delay).
    Thread.sleep(1000)
    touchDrawn(more)
    awaitOnMainLooper { watchedItem().takeIf { it.background != null } }
}
