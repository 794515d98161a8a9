/*
 * Shows the mobile add-card fragment in its own add-card layout and passes it the BillingFormData
 * read from the intent that newInstance builds.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaMobileAddCardFragment

class YoocassaMobileAddCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_card_mobile_yocassa)

        // The value is null when the extra is missing or is not a BillingFormData, and the
        // fragment then receives null.
        val formData = (intent.getSerializableExtra(FORM_DATA) as? BillingFormData)

        // There is no saved-state check, so every onCreate, recreation included, replaces the
        // hosted fragment with a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.host, YoocassaMobileAddCardFragment.newInstance(formData), "YOOCASSA_ADD_CARD_FRAGMENT")
            .commit()
    }

    companion object {
        /**
         * Uses the same key string and the same fragment tag as YoocassaAddCardActivity.
         */
        const val FORM_DATA = "BILLING_FORM_DATA"

        fun newInstance(context: Context, billingFormData: BillingFormData?): Intent {
            return Intent(context, YoocassaMobileAddCardActivity::class.java).apply {
                putExtra(FORM_DATA, billingFormData)
            }
        }
    }
}
