package gpm.tnt_premier.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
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
