package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/**
 * Settings: the handheld settings screen, started by the intent that its callers build (the
 * downloads' only-Wi-Fi notice); a new user's tab bar has no profile tab, whose menu is the other
 * way there. Like the other profile screens, it asks a new user to sign in first.
 */
class SettingsTest : StartedProgramTest() {

    @Test
    fun theSettingsScreenAsksANewUserToSignIn() {
        start.toMainScreen()
        start.main.startActivity(SettingsActivityCompose.newIntent(start.main, OpenMode.FromDownloads))
        val settings = start.follow(start.main, SettingsActivityCompose::class.java)
        val screen = awaitOnMainLooper { settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { screen.childFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
    }
}
