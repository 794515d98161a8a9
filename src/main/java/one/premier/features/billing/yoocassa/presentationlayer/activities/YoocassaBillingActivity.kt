/*
 * Hosts the billing fragment, built from one of two intent extras: a BillingInfo or a
 * CustomBillingParams. Each newIntent overload puts only one of them. onCreate checks BillingInfo
 * first, falls back to the custom params, and throws if neither is present. The fragment is added
 * only on first creation.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaBillingFragment

class YoocassaBillingActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(one.premier.features.billing.yoocassa.R.layout.activity_billing_yoocassa)
        // The as? cast gives null when the extra is absent or has another type, which sends the
        // choice below on to the next branch.
        val billingInfo = intent.getSerializableExtra(BILLING_INFO) as? BillingInfo
        val customBillingArgs = intent.getSerializableExtra(CUSTOM_BILLING_PARAMS) as? CustomBillingParams
        // On recreation this is skipped, because the fragment manager restores the fragment it
        // already holds.
        if (savedInstanceState == null) {
            val fr = when {
                billingInfo != null -> {
                    YoocassaBillingFragment.newInstance(billingInfo)
                }
                customBillingArgs != null -> {
                    YoocassaBillingFragment.newInstance(customBillingArgs)
                }
                else -> {
                    // Reached when both extras are null; for example, an intent from
                    // newIntent(context, null as BillingInfo?) ends here on first creation.
                    throw IllegalArgumentException("calling billing activity without billingInfo or customBillingArgs is not allowed")
                }
            }
            supportFragmentManager
                .beginTransaction()
                .replace(
                    one.premier.features.billing.yoocassa.R.id.host,
                    fr,
                    "YOOCASSA_BILLING_FRAGMENT"
                )
                .commit()
        }
    }

    companion object {

        const val BILLING_INFO = "BILLING_INFO"
        const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"

        /**
         * Passing null still puts the key, but it reads back as null, so onCreate throws because
         * this intent carries no custom params either.
         */
        fun newIntent(context: Context, billingInfo: BillingInfo?): Intent {
            return Intent(context, YoocassaBillingActivity::class.java).apply {
                putExtra(BILLING_INFO, billingInfo)
            }
        }

        fun newIntent(context: Context, customBillingParams: CustomBillingParams?): Intent {
            return Intent(context, YoocassaBillingActivity::class.java).apply {
                putExtra(CUSTOM_BILLING_PARAMS, customBillingParams)
            }
        }
    }
}
