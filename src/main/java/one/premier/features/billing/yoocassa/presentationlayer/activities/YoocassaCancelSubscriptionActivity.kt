/*
 * Hosts the TV cancel-subscription fragment for one subscription. The subscription's id, title,
 * billing-period value and type come from the intent that newIntent builds. The fragment is added
 * only on first creation. Without a subscription id the activity finishes at once and shows
 * nothing.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionType
import javax.inject.Inject
import one.premier.features.billing.R
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaTvCancelSubscriptionFragment

class YoocassaCancelSubscriptionActivity: AbstractActivity(){

    @Inject
    lateinit var billingRouter: IBillingRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_payment)

        if (savedInstanceState == null) {
            val subId = intent?.getStringExtra(SUB_ID)
            // Falls back to 0 when the extra is absent or stored as null.
            val billingPeriodExpired = intent?.getLongExtra(BILLING_PERIODE_XPIRED, 0)
            val type = intent?.getSerializableExtra(TYPE) as SubscriptionType

            // finish followed by return stops before any fragment is added, so the screen closes
            // immediately.
            if(subId == null) {
                finish()
                return
            }

            // A missing title becomes an empty string, so the fragment never gets a null title.
            val subTitle = intent?.getStringExtra(SUB_TITLE) ?: ""
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.host,
                    YoocassaTvCancelSubscriptionFragment.newInstance(subId, subTitle, billingPeriodExpired, type)
                )
                .commit()

        }
    }

    companion object {

        protected const val SUB_ID = "EXTRAS.SUB_ID"
        protected const val SUB_TITLE = "EXTRAS.SUB_TITLE"
        protected const val BILLING_PERIODE_XPIRED = "EXTRAS.BILLING_PERIODE_XPIRED"
        protected const val TYPE = "EXTRAS.TYPE"

        /**
         * billingPeriodExpired may be null; onCreate then reads it back as 0 through the default
         * of getLongExtra.
         */
        fun newIntent(context: Context, id: String, title:String, billingPeriodExpired: Long?, type: SubscriptionType) = Intent(context, YoocassaCancelSubscriptionActivity::class.java).apply {
            putExtra(SUB_ID, id)
            putExtra(SUB_TITLE, title)
            putExtra(BILLING_PERIODE_XPIRED, billingPeriodExpired)
            putExtra(TYPE, type)
        }
    }
}
