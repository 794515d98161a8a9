package gpm.tnt_premier.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.objects.video.VideoResultItems
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf

/**
 * The content card's jobs start here: the servers describe [film], its card in
 * the gallery is clicked (the gallery's own click handler), and the card shows the film's name.
 * The card's page has the feed [feedId] (the showcases below the card), if given.
 */
internal fun ProgramStart.openContentCard(film: CombinedFilmEntity, feedId: Int? = null): ContentDetailsFragment {
    serveContentCard(film, feedId)
    val card = ResultsItemCardgroup(id = film.id, objectId = film.id!!.toInt(), objectApi = ObjectResultsItemCardgroup(id = film.id, name = film.name))
    ShowcasesClickListener(main, gallery.appNavigator).onClick(ShowcaseItem.ShowcaseCardItem(film.id, card))
    val screen = screen(ContentDetailsFragment::class.java)
    awaitOnMainLooper { screen.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == film.name } }
    return screen
}

/** The servers describe [film] and its card's page, whose feed (the showcases below the card) is [feedId], if given. */
internal fun ProgramStart.serveContentCard(film: CombinedFilmEntity, feedId: Int? = null) {
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(feedId, null, null), null))
    })
    serve("/catalog/v1/show/${film.id}/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
}

/**
 * The card of [film] that a tap in [from] started (ContentActivity, as the platform starts it): it
 * shows the film's name and stays open.
 */
internal fun ProgramStart.followContentCard(from: Activity, film: CombinedFilmEntity): ContentActivity {
    serveContentCard(film)
    val card = follow(from, ContentActivity::class.java)
    awaitOnMainLooper { card.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.text.toString() == film.name } }
    assertFalse("the card closed", card.isFinishing)
    return card
}

/** A film (film 1, a movie) whose one episode is video 11, as the servers describe it. */
internal fun filmWithOneEpisode() = CombinedFilmEntity(
    id = "1", name = "A film", description = "A film to watch", isFake = false, type = FilmType(name = "movie"),
    videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
)

/** Touches the card's button [id] where it is drawn, once the card shows it. */
internal fun ContentDetailsFragment.click(id: Int) {
    touchDrawn(awaitOnMainLooper { requireView().findViewById<View>(id).takeIf { it.isShown } })
}

/** The card of [film] (from the main screen): its button [id] opens the player, which comes up. */
internal fun ProgramStart.playFromContentCard(film: CombinedFilmEntity, id: Int): PlayerActivity {
    openContentCard(film).click(id)
    return follow(main, PlayerActivity::class.java)
}

/** Opens the card's more actions (its menu) and picks the action [id] in it. */
internal fun ProgramStart.pickMoreAction(card: ContentDetailsFragment, id: Int) {
    card.click(R.id.moreActionsContainer)
    val action = awaitOnMainLooper { shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(id) }
    wordsDrawn(action.rootView)
    action.performClick()
}
