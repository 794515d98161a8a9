/*
 * Shows the add-card fragment inside the yoocassa billing layout and passes it the BillingFormData
 * read from the intent that newInstance builds.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.presentationlayer.fragments.YoocassaAddCardFragment

class YoocassaAddCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_yoocassa)

        // The value is null when the extra is missing or is not a BillingFormData, and the
        // fragment then receives null.
        val formData = (intent.getSerializableExtra(FORM_DATA) as? BillingFormData)

        // There is no saved-state check, so every onCreate, including recreation, replaces the
        // hosted fragment with a new one built from the intent.
        supportFragmentManager.beginTransaction()
            .replace(R.id.host, YoocassaAddCardFragment.newInstance(formData), "YOOCASSA_ADD_CARD_FRAGMENT")
            .commit()
    }

    companion object {
        const val FORM_DATA = "BILLING_FORM_DATA"

        /**
         * A null billingFormData is still put under the key and is read back as null in onCreate.
         */
        fun newInstance(context: Context, billingFormData: BillingFormData?): Intent {
            return Intent(context, YoocassaAddCardActivity::class.java).apply {
                putExtra(FORM_DATA, billingFormData)
            }
        }
    }
}
