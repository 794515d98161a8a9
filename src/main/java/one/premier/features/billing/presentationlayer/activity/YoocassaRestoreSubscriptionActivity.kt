/*
 * Shows a restore-subscription fragment for a subscription id passed in the launching intent.
 * newIntent stores the id under the SUB_ID extra, and onCreate reads it back on first creation,
 * closing the screen if it is missing.
 */
package one.premier.features.billing.presentationlayer.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import gpm.premier.component.presnetationlayer.activities.AbstractActivity

import javax.inject.Inject

import one.premier.features.billing.R
import one.premier.features.billing.presentationlayer.fragment.YoocassaTvRestoreSubscriptionFragment
import one.premier.features.billing.presentationlayer.routers.IBillingRouter

internal class YoocassaRestoreSubscriptionActivity: AbstractActivity() {

    companion object {
        protected const val SUB_ID = "EXTRAS.SUB_ID"

        fun newIntent(
            context: Context,
            id: String
        ): Intent {
            return Intent(context, YoocassaRestoreSubscriptionActivity::class.java)
                .apply { putExtra(SUB_ID, id) }
        }
    }

    @Inject
    lateinit var billingRouter: IBillingRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_payment)
        // Skipped after recreation because the fragment manager restores the existing fragment,
        // and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            val id = intent?.getStringExtra(SUB_ID)
            // Without an id the fragment cannot be built, so the activity just finishes.
            if (id == null) {
                finish()
                return
            }
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.host, YoocassaTvRestoreSubscriptionFragment.newInstance(id))
                .commit()
        }
    }
}
