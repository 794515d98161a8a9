package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import org.junit.Test

/** The settings' user agreement: the web page that the app config names, on the app's web-link screen. */
class SettingsAgreementTest : StartedProgramTest() {

    @Test
    fun theSettingsAgreementOpensTheConfigsAgreementPage() {
        val agreementUrl = start.app.getString(gpm.tnt_premier.R.string.api_base_url) + "/agreement"
        start.serve(start.appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(agreement = AppConfig.AppConfig.Agreement(agreementUrl = agreementUrl), favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val agreement = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_item_agreement)) }
        wordsDrawn(start.main.window.decorView)
        start.openWebLinkRow(agreement, agreementUrl)
    }
}
