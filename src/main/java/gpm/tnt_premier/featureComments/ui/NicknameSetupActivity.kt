/*
 * Hosts NicknameSetupFragment as the single fragment of an activity, launched through the explicit
 * Intent from newIntent, which carries no extras.
 */
package gpm.tnt_premier.featureComments.ui

import android.content.Context
import android.content.Intent
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

internal class NicknameSetupActivity : SingleFragmentActivity() {
    override fun createFragment(intent: Intent) = NicknameSetupFragment.newInstance()

    companion object {
        fun newIntent(context: Context) = Intent(context, NicknameSetupActivity::class.java)
    }
}
