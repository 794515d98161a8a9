package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.NotificationGetResponse
import org.junit.Test

/**
 * The content card's "notify me" for a film still to come: a tap subscribes to its release, the button
 * says so and a snackbar tells it, which its close closes.
 */
class ContentCardNotifyTest : StartedProgramTest() {

    @Test
    fun notifyMeSubscribesToTheRelease() {
        start.signIn(mainProfile("Anna"))
        // No notification is set for the film yet; the server takes the new one.
        start.serve("/app/v2/relatedtv/notification/settings/get", ApiResponse<NotificationGetResponse>().apply { result = NotificationGetResponse() })
        start.serve("/app/v2/relatedtv/notification/settings/add", ApiResponse<Any>())
        start.toMainScreen()
        // The film has no episode yet.
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to come", isFake = false, type = FilmType(name = "movie")))
        val notify = awaitOnMainLooper { card.requireView().findViewById<MaterialButton>(R.id.subscribeReleaseBtn).takeIf { it.isShown } }
        awaitOnMainLooper { notify.takeIf { it.text.toString() == card.getString(VideoR.string.caption_content_subscribe_film) } }
        ProgramStart.touchDrawn(notify)
        awaitOnMainLooper { notify.takeIf { it.text.toString() == card.getString(VideoR.string.caption_content_unsubscribe_film) } }

        // The card says so in its snackbar, whose close, touched where it is drawn, closes it.
        val snackbar = awaitOnMainLooper { snackbar(card.requireActivity().window.decorView)?.takeIf { it.isShown && it.height > 0 } }
        ProgramStart.wordsDrawn(snackbar)
        ProgramStart.touchDrawn(snackbar.findViewById(R.id.close))
        awaitOnMainLooper { snackbar.takeIf { !it.isShown } }
    }

    private fun snackbar(root: View): Snackbar.SnackbarLayout? = when (root) {
        is Snackbar.SnackbarLayout -> root
        is ViewGroup -> root.children.firstNotNullOfOrNull { snackbar(it) }
        else -> null
    }
}
