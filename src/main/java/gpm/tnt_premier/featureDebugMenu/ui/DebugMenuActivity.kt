/*
 * Hosts the debug menu as the only fragment of a SingleFragmentActivity, which other screens open
 * through newIntent.
 */
package gpm.tnt_premier.featureDebugMenu.ui

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class DebugMenuActivity : SingleFragmentActivity() {

    /**
     * The intent carries no arguments, so it is ignored and every call returns a new fragment.
     */
    override fun createFragment(intent: Intent): Fragment = DebugMenuFragment.newInstance()

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, DebugMenuActivity::class.java)
        }
    }
}
