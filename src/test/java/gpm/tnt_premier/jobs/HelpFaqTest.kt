package gpm.tnt_premier.jobs

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HelpFragmentCompose
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import one.premier.features.pages.profile
import one.premier.features.toggler.objects.Config as SplitConfig
import one.premier.features.toggler.objects.Property
import one.premier.features.toggler.variator.businesslayer.storages.VariatorStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * The help's Feedback: a mail draft to the feedback address, with the subject and the app config's
 * feedback body filled; its FAQ: the web page that the app config names, on the app's web-link screen.
 */
class HelpFaqTest : StartedProgramTest() {

    @Test
    fun theHelpsFeedbackDraftsAMailAndItsFaqOpensTheConfigsFaqPage() {
        val faqUrl = start.app.getString(gpm.tnt_premier.R.string.api_base_url) + "/faq"
        val feedback = AppConfig.AppConfig.Feedback(body = "Sent on Android [os_version]")
        start.serve(start.appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(faq = AppConfig.AppConfig.Faq(faqUrl = faqUrl), feedback = feedback, favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
        // The device's mail app, which takes mailto: drafts.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.ComposeActivity")
        shadowOf(start.app.packageManager).apply {
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        start.tapProfileMenuItem("help", "Help")
        val help = start.screen(HelpFragment::class.java)
        awaitOnMainLooper { withText(help.requireView(), start.app.getString(R.string.help_item_feedback)) }
        wordsDrawn(start.main.window.decorView)

        // Test host: the program asked for the account's app config at its start, before the test
        // server was up; a device's start has it by now.
        awaitOnMainLooper { KoinJavaComponent.get<AccountManager>(AccountManager::class.java).appConfig().value as? AppConfigLoaded }
        tapRow(awaitOnMainLooper { withText(help.requireView(), start.app.getString(R.string.help_item_feedback)) })
        val draft = awaitOnMainLooper { generateSequence { shadowOf(start.main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO } }
        assertEquals(listOf(start.app.getString(gpm.tnt_premier.R.string.feedback_email)), draft.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertEquals(start.app.getString(gpm.tnt_premier.R.string.feedback_email_subject), draft.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Sent on Android ${Build.VERSION.RELEASE}", draft.getStringExtra(Intent.EXTRA_TEXT))

        val faq = awaitOnMainLooper { withText(help.requireView(), start.app.getString(R.string.help_item_faq)) }
        start.openWebLinkRow(faq, faqUrl)
    }
}

/**
 * The help in its Compose form, which the servers' split config turns on (compose_enabled): the
 * profile menu's Help opens it above the profile tab, where it stays until Back closes it. A class
 * of its own: the config that an earlier launch fetched is stored before the program starts
 * ([StoredSplitConfig]).
 */
@Config(shadows = [HelpComposeTest.StoredSplitConfig::class])
class HelpComposeTest : StartedProgramTest() {

    @Test
    fun theComposeHelpStaysOpenUntilBack() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = "Help", type = "help")))
        start.toMainScreen()
        val tab = start.tapTab(profile.title)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Help" in it } }
        ProgramStart.tap(tab.requireView(), "Help")
        val help = start.screen(HelpFragmentCompose::class.java)
        aSecondOn()
        assertTrue(help.isResumed)
        wordsDrawn(start.main.window.decorView)

        start.main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { help.takeIf { !it.isAdded } }
    }

    /**
     * Test host: a device keeps the split config that an earlier launch fetched, and the program
     * applies it as its Application starts, before the test server is up; so it is stored in
     * Application.onCreate, which the program's onCreate calls first.
     */
    @Implements(Application::class)
    class StoredSplitConfig : ShadowApplication() {
        @Implementation
        protected fun onCreate() = VariatorStorage(ApplicationProvider.getApplicationContext()).save(
            SplitConfig(0, mapOf("compose::compose_enabled" to Property("1", "compose", "", "1", true, "compose_enabled")))
        )
    }
}
