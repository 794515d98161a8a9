/*
 * Hosts the add-card screen: reads optional form data from the launching intent and puts a
 * fragment built from it into the host container.
 */
package one.premier.features.billing.yoocassa.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaAddCardFragment

class AddCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_billing_yoocassa)
        // A missing or differently typed extra becomes null and is passed on unchanged.
        val billingFormData = intent.getSerializableExtra(FORM_DATA) as? BillingFormData
        // Runs on every onCreate, including recreation, and replaces any restored fragment under
        // the same tag.
        supportFragmentManager.beginTransaction()
            .replace(
                one.premier.features.billing.yoocassa.R.id.host,
                YoocassaAddCardFragment.newInstance(billingFormData),
                "YOOCASSA_ADD_CARD_FRAGMENT"
            )
            .commit()
    }


    companion object {
        const val FORM_DATA: String = "BILLING_FORM_DATA"

        /**
         * Builds the launch intent under the key that onCreate reads.
         */
        fun newInstance(context: Context, billingFormData: BillingFormData?): Intent {
            return Intent(context, AddCardActivity::class.java).apply {
                putExtra(FORM_DATA, billingFormData)
            }
        }
    }
}
