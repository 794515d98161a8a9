/*
 * Hosts the promo fragment alone and closes itself on back.
 */
package gpm.tnt_premier.featureNewYearPromo.ui

import android.content.Intent

import androidx.fragment.app.Fragment

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class NewYearPromoActivity : SingleFragmentActivity() {
    override fun createFragment(intent: Intent): Fragment {
        return NewYearPromoFragment.newInstance()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // `finish` runs after the superclass's back handling, whatever that did.
        finish()
    }
}
