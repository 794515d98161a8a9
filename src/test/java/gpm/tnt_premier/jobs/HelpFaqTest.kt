package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import org.junit.Test

/** The help's FAQ: the web page that the app config names, on the app's web-link screen. */
class HelpFaqTest : StartedProgramTest() {

    @Test
    fun theHelpsFaqOpensTheConfigsFaqPage() {
        val faqUrl = start.app.getString(gpm.tnt_premier.R.string.api_base_url) + "/faq"
        start.serve(start.appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(faq = AppConfig.AppConfig.Faq(faqUrl = faqUrl), favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null)))
        start.tapProfileMenuItem("help", "Help")
        val help = start.screen(HelpFragment::class.java)
        val faq = awaitOnMainLooper { withText(help.requireView(), start.app.getString(R.string.help_item_faq)) }
        start.openWebLinkRow(faq, faqUrl)
    }
}
