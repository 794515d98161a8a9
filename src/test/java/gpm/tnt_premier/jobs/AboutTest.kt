package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.about.ui.AboutActivity
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import org.junit.Test

/** The settings' "About": the app's about screen, with the signed-in user's profile. */
class AboutTest : StartedProgramTest() {

    @Test
    fun theSettingsAboutShowsTheUsersProfile() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val about = awaitOnMainLooper { settings.requireView().withText(start.app.getString(R.string.settings_item_about)) }
        generateSequence(about) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = start.follow(start.main, AboutActivity::class.java)
        awaitOnMainLooper { viewTexts(screen.window.decorView).takeIf { texts -> texts.any { "Anna" in it } } }
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.withText(text) }
        else -> null
    }
}
