package gpm.tnt_premier.jobs

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.NotificationGetResponse
import gpm.tnt_premier.presentationlayer.fragments.ContentNotificationDialog
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import org.junit.Test

/** A gallery card's dots: the bell row subscribes to the film's notifications, the info row opens the film's card. */
class GalleryCardDotsTest : StartedProgramTest() {

    @Test
    fun aCardsDotsSubscribeAndOpenItsCard() {
        start.signIn(mainProfile("Anna"))
        start.serve("/app/v2/relatedtv/notification/settings/get", ApiResponse<NotificationGetResponse>().apply { result = NotificationGetResponse() })
        start.serve("/app/v2/relatedtv/notification/settings/add", ApiResponse<Any>())
        // The main tab's feed 8: one card, film 1, that offers notifications.
        start.serveTabFeed(1, "/", 8)
        start.serveShowcase(8, "Soon", 9, 1, "A film", notifications = true)
        start.serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply {
            result = FilmEntityResponse(CombinedFilmEntity(id = "1", name = "A film", description = "A film to come", isFake = false))
        })
        start.toMainScreen()

        val dots = openDots("A film").requireView()
        wordsDrawn(dots)
        touchDrawn(dots.findViewById(R.id.notificationContainer))
        awaitOnMainLooper { start.asked.takeIf { "/app/v2/relatedtv/notification/settings/add" in it } }

        touchDrawn(openDots("A film").requireView().findViewById(R.id.infoContainer))
        val card = start.follow(start.main, ContentDetailsActivity::class.java)
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { screen.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == "A film" } }
        wordsDrawn(screen.requireView())
    }

    /** Taps the dots of the gallery's card [name] (a click of their own inside the card's); its dialog comes up. */
    private fun openDots(name: String): ContentNotificationDialog {
        val dots = awaitOnMainLooper {
            composeRoots(start.gallery.requireView()).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
                .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.reads(name) }
                ?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        dots.config[SemanticsActions.OnClick].action?.invoke()
        return awaitOnMainLooper {
            (start.gallery.childFragmentManager.findFragmentByTag(ContentNotificationDialog.TAG) as? ContentNotificationDialog)?.takeIf { it.isResumed }
        }
    }
}
