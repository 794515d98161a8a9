package gpm.tnt_premier.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens [link] as the platform hands it to the program: the deep-link resolver, then the splash
 * (its deep-link handler) that the resolver starts. Gives the splash, which goes on to the link's screen.
 */
internal fun ProgramStart.openLink(link: String): Activity {
    val resolver = Robolectric.buildActivity(DeeplinkResolveActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    // The resolver names its handler by action (the manifest's deep-link handler), not by class.
    return Robolectric.buildActivity(SplashActivity::class.java, awaitOnMainLooper { shadowOf(resolver).nextStartedActivity }).setup().get()
}

/** The screen of [type] that the main screen [main] shows (a tab or a screen above the tabs), once it is up. */
internal fun <F : Fragment> shown(main: MainActivity, type: Class<F>): F = awaitOnMainLooper {
    main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().singleOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance(type)?.singleOrNull()?.takeIf { it.isResumed && !it.isHidden }
}

/** Opens a show's [link] from outside: the main screen opens the card of [film] (as the servers give it) above it, which shows the film. */
internal fun ProgramStart.openShowCard(link: String, film: CombinedFilmEntity) {
    serve("/catalog/v1/show/${film.id}/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
    })
    val main = follow(openLink(link), MainActivity::class.java)
    val card = follow(main, ContentDetailsActivity::class.java)
    val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().singleOrNull()?.takeIf { it.isResumed } }
    awaitOnMainLooper { screen.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == film.name } }
    ProgramStart.wordsDrawn(card.window.decorView)
}
