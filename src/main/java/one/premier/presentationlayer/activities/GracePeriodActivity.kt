/*
 * Shows the grace period screen, passing the subscription id and a setup-success flag from the
 * launching intent to GracePeriodFragment as arguments. On first creation, if no subscription id
 * was given, the activity finishes itself. After recreation the extras are not read again.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import gpm.tnt_premier.R
import valvovia.activitybase.BaseActivity
import valvovia.bundleutils.put
import valvovia.screens.GracePeriodFragment

class GracePeriodActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_screen)
        if (savedInstanceState == null) {
            val subscriptionId = intent.getStringExtra("SUBSCRIPTION_ID")
            // Both null and "" end the activity here, after setContentView has run, so no fragment
            // is added.
            if (subscriptionId.isNullOrEmpty()) {
                finish()
                return
            }
            // Defaults to false when the launching intent did not set the flag.
            val success = intent.getBooleanExtra("SETUP_WITH_SUCCESS", false)
            supportFragmentManager.p().apply {
                val fragment = GracePeriodFragment()
                fragment.arguments = Bundle().apply {
                    put("SUBSCRIPTION_ID", subscriptionId)
                    put("SETUP_WITH_SUCCESS", success)
                }
                m(R.id.host, fragment, "GracePeriodFragment")
                h()
            }
        }
    }
}
