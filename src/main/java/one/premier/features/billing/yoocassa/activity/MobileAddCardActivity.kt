/*
 * Hosts MobileAddCardFragment as a dialog over a transparent theme. onCreate reads promocode form
 * data, a tariff shop, payment ids, SBP data and a saved card from the launching Intent and copies
 * them into the fragment's arguments. The activity binds itself to the ActivityBinder injector in
 * onCreate and unbinds in onDestroy, so the binding covers the activity's lifetime.
 */
package one.premier.features.billing.yoocassa.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.di.DependencyProvider
import valvovia.lifecycle.ActivityBinder
import valvovia.shop.TariffShop
import valvovia.yoocassa.MobileAddCardFragment
import one.premier.features.billing.businesslayer.models.PromocodeBillingFormData
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.models.SavedCardUi

class MobileAddCardActivity : AppCompatActivity() {
    /**
     * Resolved lazily on its first use in onCreate, and onDestroy unbinds through the same
     * instance.
     */
    private val injector by lazy { DependencyProvider.get(ActivityBinder::class.java, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppKit_Theme_Common_Transparent)

        injector.bind(this)

        // Read under PROMOCODE_BILLING_FORM_DATA but handed to the fragment under FORM_DATA, so
        // the fragment must look up the latter key. An absent extra is forwarded as null, as are
        // the other values read here.
        val promocodeData: PromocodeBillingFormData? =
            intent.getParcelableExtra("PROMOCODE_BILLING_FORM_DATA")
        val shop = IntentCompat.getParcelableExtra(intent, "TARIFF_SHOP", TariffShop::class.java)
        val paymentMethodId = intent.getStringExtra("PAYMENT_METHOD_ID")
        val paymentId = intent.getStringExtra("PAYMENT_ID")
        val sbpData = intent.getParcelableExtra<SbpPaymentData?>("SBP_DATA")
        val savedCard = intent.getParcelableExtra<SavedCardUi?>("SAVED_CARD")

        // Runs only on first creation. After recreation the fragment manager restores the dialog
        // it already holds, and showing it again would add a second copy.
        if (savedInstanceState == null) {
            MobileAddCardFragment().apply {
                arguments = bundleOf(
                    FORM_DATA to promocodeData,
                    "TARIFF_SHOP" to shop,
                    "PAYMENT_METHOD_ID" to paymentMethodId,
                    "PAYMENT_ID" to paymentId,
                    "SBP_DATA" to sbpData,
                    "SAVED_CARD" to savedCard
                )
            }.show(supportFragmentManager, "YOOCASSA_ADD_CARD_FRAGMENT")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        injector.unbind()
    }


    /**
     * Holds the argument key under which the fragment receives the promocode form data.
     */
    companion object PromocodeCheckActivityCompanion {
        const val FORM_DATA = "FORM_DATA"
    }
}
