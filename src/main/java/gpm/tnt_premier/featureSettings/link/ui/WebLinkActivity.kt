/*
 * Hosts one WebLinkFragment, built from the WebLinkData that the launching intent carries under
 * EXTRA_WEB_LINK_DATA.
 */
package gpm.tnt_premier.featureSettings.link.ui

import android.content.Intent

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureSettings.link.models.WebLinkData

class WebLinkActivity : SingleFragmentActivity() {

    companion object {

        const val EXTRA_WEB_LINK_DATA = "webLinkData"
    }

    override fun createFragment(intent: Intent): WebLinkFragment {

        // The cast throws if the extra is missing or of another type, so the launching intent must
        // carry it.
        val webLinkData = intent.getSerializableExtra(EXTRA_WEB_LINK_DATA) as WebLinkData

        return WebLinkFragment.newInstance(webLinkData)
    }
}
