/*
 * Hosts the downloads screen: the single-fragment base activity asks createFragment for its
 * content, which is always a new DownloadsFragment.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class DownloadsActivity : SingleFragmentActivity() {

    override fun createFragment(intent: Intent): Fragment {
        return DownloadsFragment.newInstance()
    }
}
