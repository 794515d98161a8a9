/*
 * Hosts the About screen as a single-fragment activity whose content is a new AboutFragment.
 */
package gpm.tnt_premier.featureSettings.about.ui

import android.content.Intent
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class AboutActivity : SingleFragmentActivity() {
    override fun createFragment(intent: Intent) = AboutFragment.newInstance()
}
