package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Settings for a signed-in user whose profile menu offers them: the settings screen (started by the
 * intent that its callers build, as in SettingsTest) shows its page, without asking to sign in; its
 * "Delete account" opens the account's removal.
 */
class SettingsSignedInTest : StartedProgramTest() {

    @Test
    fun theSettingsScreenShowsASignedInUserTheSettings() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        // The user's profile menu has the settings (the screen checks that it is offered).
        start.serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = "Settings", type = "settings")))
        start.toMainScreen()
        start.main.startActivity(SettingsActivityCompose.newIntent(start.main, OpenMode.FromDownloads))
        val settings = start.follow(start.main, SettingsActivityCompose::class.java)
        val screen = awaitOnMainLooper { settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        val title = settings.getString(R.string.settings_screen_title)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { title in it } }
        assertTrue(screen.childFragmentManager.fragments.none { it is SmsAuthDialogFragment })

        // Her main profile may delete the account: a finger on "Delete account" opens its dialog,
        // whose removal screen draws each of its words.
        val delete = settings.getString(R.string.settings_remove_account_title)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { delete in it } }
        touchDrawnNode(screen.requireView()) { node -> node.reads(delete) }
        val dialog = awaitOnMainLooper { settings.supportFragmentManager.all().filterIsInstance<RemoveAccountDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val remove = dialog.requireView().findViewById<View>(R.id.screen_remove)
        awaitOnMainLooper { remove.takeIf { it.isShown && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog.requireDialog().window!!.decorView)
    }
}
