package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment
import org.junit.Test

/** The profile menu's help: the help screen with its items (feedback, the FAQ), above the profile tab. */
class HelpTest : StartedProgramTest() {

    @Test
    fun theProfileMenusHelpShowsTheHelpItems() {
        start.tapProfileMenuItem("help", "Help")
        val help = start.screen(HelpFragment::class.java)
        val faq = start.app.getString(R.string.help_item_faq)
        awaitOnMainLooper { viewTexts(help.requireView()).takeIf { faq in it } }
    }
}
