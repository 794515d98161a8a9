/*
 * Hosts the cancel-subscription fragment and passes it the pay system taken from the launching
 * intent.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.base.BaseActivity
import valvovia.cancelsubscription.CancelSubscriptionFragment

internal class CancelSubscriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_screen)
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment with its arguments.
        if (savedInstanceState == null) {
            val paySystem = intent?.getStringExtra(EXTRAS_PAY_SYSTEM)
            // Without a pay system there is nothing to show, so the activity closes, and the
            // return skips the transaction.
            if (paySystem == null) {
                finish()
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            val fr = CancelSubscriptionFragment()
            // The value is moved from the EXTRAS.PAY_SYSTEM key to EXTRAS.ITEM for the fragment.
            fr.arguments = bundleOf(EXTRAS_ITEM to paySystem)
            transaction.replace(R.id.host, fr, "CancelSubscriptionFragment")
            transaction.commit()
        }
    }

    companion object {
        private const val EXTRAS_PAY_SYSTEM = "EXTRAS.PAY_SYSTEM"
        private const val EXTRAS_ITEM = "EXTRAS.ITEM"
    }
}
