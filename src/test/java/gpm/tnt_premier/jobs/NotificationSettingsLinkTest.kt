package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import org.junit.Test

/**
 * A link to the notification settings, for a signed-in user whose profile menu offers the settings:
 * the main screen opens the settings screen on its notifications page.
 */
class NotificationSettingsLinkTest : StartedProgramTest() {

    @Test
    fun aNotificationSettingsLinkOpensTheSettingsNotificationsPage() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = "Settings", type = "settings")))
        start.toMainScreen()
        val main = start.follow(start.openLink("https://premier.example/me/notifications"), MainActivity::class.java)
        val settings = start.follow(main, SettingsActivityCompose::class.java)
        val screen = awaitOnMainLooper { settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        val title = settings.getString(R.string.notification_settings_screen_title)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { title in it } }
        ProgramStart.wordsDrawn(settings.window.decorView)
    }
}
