/*
 * Hosts the billing screen, started with either billing info or custom billing parameters. The
 * companion builds intents that carry one of them under its own key. onCreate reads both and
 * chooses the fragment factory by which one is present.
 */
package one.premier.features.billing.yoocassa.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaBillingFragment

class BillingActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(one.premier.features.billing.yoocassa.R.layout.activity_billing_yoocassa)
        // A failed cast or a missing extra gives null rather than an exception.
        val billingInfo = intent.getSerializableExtra(BILLING_INFO) as? BillingInfo
        val customBillingParams = intent.getSerializableExtra(CUSTOM_BILLING_PARAMS) as? CustomBillingParams

        // Only on first creation; after recreation the fragment manager restores the fragment
        // already added.
        if (savedInstanceState == null) {
            // Billing info takes priority if both are present. With neither, for example after a
            // null argument to newIntent, the activity throws.
            val fragment = when {
                billingInfo != null -> YoocassaBillingFragment.newInstance(billingInfo)
                customBillingParams != null -> YoocassaBillingFragment.newInstance(customBillingParams)
                else -> throw IllegalArgumentException("calling billing activity without billingInfo or customBillingArgs is not allowed")
            }
            supportFragmentManager.beginTransaction()
                .replace(one.premier.features.billing.yoocassa.R.id.host, fragment, "YOOCASSA_BILLING_FRAGMENT")
                .commit()
        }
    }


    companion object {
        const val BILLING_INFO = "BILLING_INFO"
        const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"

        /**
         * Each overload sets only its own extra, so the fragment gets exactly what was passed
         * here.
         */
        fun newIntent(context: Context, customBillingParams: CustomBillingParams?): Intent {
            return Intent(context, BillingActivity::class.java).apply {
                putExtra(CUSTOM_BILLING_PARAMS, customBillingParams)
            }
        }

        fun newIntent(context: Context, billingInfo: BillingInfo?): Intent {
            return Intent(context, BillingActivity::class.java).apply {
                putExtra(BILLING_INFO, billingInfo)
            }
        }
    }
}
