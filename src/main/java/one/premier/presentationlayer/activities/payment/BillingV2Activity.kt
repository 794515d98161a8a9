/*
 * Hosts one payment screen: on first creation it reads product, tariff, shop, custom-billing and
 * billing-flag extras from the launching intent and attaches exactly one payment fragment to
 * R.id.container under a fixed tag. A product id without the billing flag selects
 * ProductPaymentFragment. Otherwise a tariff shop, and failing that custom billing params, selects
 * PaymentFragment. With none of these, creation throws. createIntent fills the product id, tariff
 * id, shop and billing flag extras.
 */
package one.premier.presentationlayer.activities.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.base.BaseActivity
import valvovia.bundles.Bundles
import valvovia.compat.ParcelableExtras
import valvovia.custombilling.CustomBillingParams
import valvovia.databinding.ActivityBillingV2Binding
import valvovia.payment.PaymentFragment
import valvovia.payment.ProductPaymentFragment
import valvovia.shop.TariffShop
import valvovia.tariff.Tariff
import valvovia.viewbinding.Binding

class BillingV2Activity : BaseActivity() {

    override fun inflateBinding(inflater: LayoutInflater): Binding =
        ActivityBillingV2Binding.inflate(inflater)

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Runs only on first creation; after a restore the fragment manager brings back the
        // fragment it already holds, so adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            val tariffShop: TariffShop? =
                ParcelableExtras.get(intent, TARIFF_SHOP, TariffShop::class.java)
            val customBillingParams: CustomBillingParams? =
                ParcelableExtras.get(intent, CUSTOM_BILLING_PARAMS, CustomBillingParams::class.java)
            val productId = intent.getStringExtra(PRODUCT_ID)
            val tariffId: String? = intent.getStringExtra(TARIFF_ID)
            val tariff: Tariff? = ParcelableExtras.get(intent, TARIFF, Tariff::class.java)
            val isBilling: Boolean = intent.getBooleanExtra(IS_BILLING, false)
            // Branch order decides the screen: productId "p1" with isBilling false gives
            // ProductPaymentFragment even when a shop is also present, while the same id with
            // isBilling true falls through to the shop check.
            val fragment = if (productId != null && !isBilling) {
                ProductPaymentFragment().apply {
                    // The product keys are reused unchanged as argument keys, and tariff id,
                    // tariff and shop are forwarded even when null.
                    arguments = Bundles.of(
                        PRODUCT_ID to productId,
                        TARIFF_ID to tariffId,
                        TARIFF to tariff,
                        TARIFF_SHOP to tariffShop
                    )
                }
            } else if (tariffShop != null) {
                PaymentFragment().apply {
                    // The shop goes in under SHOP, not under the TARIFF_SHOP key it arrived with.
                    arguments = Bundles.of(
                        SHOP to tariffShop,
                    )
                        .apply {
                            // Content id and type are always empty here and season and episode are
                            // null, so no content context travels with a shop or custom-billing
                            // purchase.
                            putString(CONTENT_ID, "")
                            putString(CONTENT_TYPE, "")
                            putString(SEASON, null)
                            putString(EPISODE_NUMBER, null)
                        }
                }
            } else if (customBillingParams != null) {
                PaymentFragment().apply {
                    arguments = Bundles.of(
                        CUSTOM_BILLING_PARAMS to customBillingParams,
                    )
                        .apply {
                            putString(CONTENT_ID, "")
                            putString(CONTENT_TYPE, "")
                            putString(SEASON, null)
                            putString(EPISODE_NUMBER, null)
                        }
                }
            } else {
                // Reached when no product id is given or isBilling is set, and neither a shop nor
                // custom params are present; the activity then fails during creation.
                throw IllegalArgumentException(
                    "calling billing activity without billingInfo or customBillingArgs is not allowed"
                )
            }
            supportFragmentManager.beginTransaction().apply {
                m(R.id.container, fragment, YOOCASSA_BILLING_FRAGMENT_TAG)
                h()
            }
        }
    }

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val TARIFF_ID = "TARIFF_ID"
        private const val TARIFF = "TARIFF"
        private const val TARIFF_SHOP = "TARIFF_SHOP"
        private const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"
        private const val IS_BILLING = "IS_BILLING"
        private const val SHOP = "SHOP"
        private const val CONTENT_ID = "CONTENT_ID"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val SEASON = "SEASON"
        private const val EPISODE_NUMBER = "EPISODE_NUMBER"
        private const val YOOCASSA_BILLING_FRAGMENT_TAG = "YOOCASSA_BILLING_PAGE"

        /**
         * Sets neither TARIFF nor CUSTOM_BILLING_PARAMS, so intents built here reach only the
         * product or shop branch, and passing a null productId together with a null tariffShop
         * makes the activity throw on start.
         */
        fun createIntent(
            context: Context,
            tariffShop: TariffShop?,
            productId: String?,
            tariffId: String?,
            isBilling: Boolean
        ): Intent {
            return Intent(context, BillingV2Activity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
                putExtra(TARIFF_ID, tariffId)
                putExtra(TARIFF_SHOP, tariffShop)
                putExtra(IS_BILLING, isBilling)
            }
        }
    }
}
