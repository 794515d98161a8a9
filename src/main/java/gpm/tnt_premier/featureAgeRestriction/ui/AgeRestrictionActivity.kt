/*
 * Hosts one fragment, chosen by the type extra that newIntent puts into the intent.
 */
package gpm.tnt_premier.featureAgeRestriction.ui

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class AgeRestrictionActivity : SingleFragmentActivity() {
    companion object {
        val TYPE = "type"
        val FILM = "film"
        val OTHER = "other"

        fun newIntent(context: Context, type: String): Intent {
            return Intent(context, AgeRestrictionActivity::class.java).putExtra(TYPE, type)
        }
    }

    var type = ""

    override fun createFragment(intent: Intent): Fragment {
        // If the intent has extras but no TYPE, the result is OTHER and the player fragment. If it
        // has no extras at all, the result is "" and AgeRestrictionFragment. FILM also gives
        // AgeRestrictionFragment.
        type = intent.extras?.getString(TYPE, OTHER) ?: ""
        return if (type == OTHER)
            AgeRestrictionForPlayerFragment.newInstance()
        else
            AgeRestrictionFragment.newInstance()
    }

    override fun onBackPressed() {
        // finish is called after the default back handling has run.
        super.onBackPressed()
        finish()
    }

}
