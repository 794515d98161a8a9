package one.premier.features.billing.google.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.tnt_premier.common.util.PAY_GOOGLE
import gpm.tnt_premier.objects.subscriptions.BillingInfo

import one.premier.features.billing.google.presentationlayer.fragments.GoogleBillingFragment

/**
 * Hosts GoogleBillingFragment for one Play product. The fragment sets the result (RESULT_OK only
 * for a purchase the server took) and finishes the activity.
 */
class GoogleBillingActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val productId = requireNotNull(intent.getStringExtra(PRODUCT_ID)) { "calling billing activity without productId is not allowed" }
            // A Play product has no shop of its own.
            val billingInfo = BillingInfo(productId = productId, system = PAY_GOOGLE, shopId = "", encodedShopId = "")
            val fragment = GoogleBillingFragment.newInstance(
                billingInfo = billingInfo,
                contentId = intent.getStringExtra(CONTENT_ID) ?: "",
                contentType = intent.getStringExtra(CONTENT_TYPE) ?: "",
                season = intent.getStringExtra(SEASON),
                episodeNumber = intent.getStringExtra(EPISODE_NUMBER),
            )
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment, GoogleBillingFragment.TAG)
                .commit()
        }
    }

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"

        // The content extras as the subscription dialog puts them on the billing intent.
        const val CONTENT_ID = "contentId"
        const val CONTENT_TYPE = "contentType"
        const val SEASON = "SEASON"
        const val EPISODE_NUMBER = "EPISODE_NUMBER"

        fun newIntent(context: Context, productId: String): Intent {
            return Intent(context, GoogleBillingActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
            }
        }
    }
}
