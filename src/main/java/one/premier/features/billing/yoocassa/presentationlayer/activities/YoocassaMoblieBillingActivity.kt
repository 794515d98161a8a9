/*
 * Hosts the Yoocassa mobile billing screen. The companion's newIntent overloads pack a billing
 * object and content identifiers into Intent extras. onCreate reads them back and places a
 * YoocassaMobileBillingFragment in the host container. Either a BillingInfo or a
 * CustomBillingParams must arrive, otherwise onCreate throws. The fragment is built only on first
 * creation, so after recreation the fragment manager's restored instance is kept.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaMobileBillingFragment

class YoocassaMoblieBillingActivity : AbstractActivity() {

    companion object {
        const val BILLING_INFO = "BILLING_INFO"
        /**
         * Holds the same key string as BILLING_INFO, so both newIntent overloads write one extra
         * and onCreate tells the two kinds apart only by type.
         */
        const val CUSTOM_BILLING_PARAMS = "BILLING_INFO"
        const val CONTENT_ID = "CONTENT_ID"
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val SEASON = "SEASON"
        const val EPISODE_NUMBER = "EPISODE_NUMBER"

        /**
         * Empty-string defaults for content id and type match the fallbacks onCreate applies when
         * those extras are missing.
         */
        fun newIntent(
            context: Context,
            billingInfo: BillingInfo?,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null,
        ): Intent =
            Intent(context, YoocassaMoblieBillingActivity::class.java).apply {
                putExtra(BILLING_INFO, billingInfo)
                putExtra(CONTENT_ID, contentId)
                putExtra(CONTENT_TYPE, contentType)
                putExtra(SEASON, season)
                putExtra(EPISODE_NUMBER, episodeNumber)
            }

        fun newIntent(
            context: Context,
            customBillingParams: CustomBillingParams?,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null,
        ): Intent =
            Intent(context, YoocassaMoblieBillingActivity::class.java).apply {
                putExtra(BILLING_INFO, customBillingParams)
                putExtra(CONTENT_ID, contentId)
                putExtra(CONTENT_TYPE, contentType)
                putExtra(SEASON, season)
                putExtra(EPISODE_NUMBER, episodeNumber)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_yoocassa)

        val billingInfo: BillingInfo? = intent.getSerializableExtra(BILLING_INFO) as? BillingInfo
        // Reads the same extra as the line above; each safe cast yields null when the stored
        // object is not of its type, so a missing or foreign extra gives null rather than an
        // exception.
        val customBillingArgs: CustomBillingParams? = intent.getSerializableExtra(CUSTOM_BILLING_PARAMS) as? CustomBillingParams
        val contentId = intent.getStringExtra(CONTENT_ID) ?: ""
        val contentType = intent.getStringExtra(CONTENT_TYPE) ?: ""
        val season = intent.getStringExtra(SEASON)
        val episodeNumber = intent.getStringExtra(EPISODE_NUMBER)

        // After a configuration change the fragment manager restores the existing fragment, so
        // creating one again here would stack a second copy.
        if (savedInstanceState == null) {
            val fr = when {
                // BillingInfo takes priority; CustomBillingParams is used only when no BillingInfo
                // was found.
                billingInfo != null -> YoocassaMobileBillingFragment.newInstance(
                    billingInfo,
                    contentId,
                    contentType,
                    season,
                    episodeNumber
                )

                customBillingArgs != null -> YoocassaMobileBillingFragment.newInstance(
                    customBillingArgs,
                    contentId,
                    contentType,
                    season,
                    episodeNumber
                )

                else -> throw IllegalArgumentException("calling billing activity without billingInfo or customBillingArgs is not allowed")
            }

            // replace removes whatever already sits in R.id.host, and the tag lets this fragment
            // be found by that name.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.host,
                    fr,
                    "YOOCASSA_MOBILE_BILLING_FRAGMENT"
                )
                .commit()
        }

    }
}
