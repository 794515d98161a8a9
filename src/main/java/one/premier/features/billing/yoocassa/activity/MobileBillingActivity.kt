/*
 * Hosts MobileBillingFragment as a dialog over a transparent theme and chooses its arguments from
 * the launching Intent. A tariff shop, billing info or custom billing params each select a
 * different argument set, tried in that order. The activity binds itself to the ActivityBinder
 * injector in onCreate and unbinds in onDestroy, and it builds the fragment only on first
 * creation.
 */
package one.premier.features.billing.yoocassa.activity

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.base.PremierBaseActivity
import valvovia.billinginfo.BillingInfo
import valvovia.billinginfo.CustomBillingParams
import valvovia.di.DependencyProvider
import valvovia.lifecycle.ActivityBinder
import valvovia.shop.TariffShop
import valvovia.yoocassa.MobileBillingFragment
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.models.SavedCardUi

class MobileBillingActivity : PremierBaseActivity() {
    /**
     * Resolved lazily in onCreate, and the same instance is unbound in onDestroy.
     */
    private val injector by lazy { DependencyProvider.get(ActivityBinder::class.java, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppKit_Theme_Common_Transparent)
        injector.bind(this)

        val billingInfo = IntentCompat.getParcelableExtra(intent, BILLING_INFO, BillingInfo::class.java)
        val shop = IntentCompat.getParcelableExtra(intent, "SHOP", TariffShop::class.java)
        // Custom billing params are read from the same extra key as the billing info
        val customBillingParams =
            IntentCompat.getParcelableExtra(intent, BILLING_INFO, CustomBillingParams::class.java)
        // Content id and type fall back to an empty string, while season and episode number stay
        // null when absent.
        val contentId = intent.getStringExtra("CONTENT_ID") ?: ""
        val contentType = intent.getStringExtra("CONTENT_TYPE") ?: ""
        val season = intent.getStringExtra("SEASON")
        val episodeNumber = intent.getStringExtra("EPISODE_NUMBER")
        val paymentMethodId = intent.getStringExtra("PAYMENT_METHOD_ID")
        // Defaults to false when the extra is missing, and only the shop branch forwards it.
        val isGrace = intent.getBooleanExtra("IS_GRACE", false)
        val sbpData = intent.getParcelableExtra<SbpPaymentData?>("SBP_DATA")
        val savedCard = intent.getParcelableExtra<SavedCardUi?>("SAVED_CARD")

        // On recreation the fragment manager restores the existing dialog, so the fragment is
        // created and shown only here.
        if (savedInstanceState == null) {
            // Branches are tried in order, so a shop wins even when billing info is also present.
            // If none of the three values is non-null, onCreate throws IllegalArgumentException.
            val fragment: MobileBillingFragment = when {
                // Only this branch forwards the payment method id, grace flag, SBP data and saved
                // card. It sends no content fields.
                shop != null -> {
                    MobileBillingFragment().apply {
                        arguments = bundleOf(
                            "SHOP" to shop,
                            "PAYMENT_METHOD_ID" to paymentMethodId,
                            "IS_GRACE" to isGrace,
                            "SBP_DATA" to sbpData,
                            "SAVED_CARD" to savedCard
                        )
                    }
                }
                // The content fields go into the Bundle built by bundleOf. A null season or
                // episode is stored as a null string entry.
                billingInfo != null -> {
                    MobileBillingFragment().apply {
                        arguments = bundleOf(
                            BILLING_INFO to billingInfo
                        ).apply {
                            putString("CONTENT_ID", contentId)
                            putString("CONTENT_TYPE", contentType)
                            putString("SEASON", season)
                            putString("EPISODE_NUMBER", episodeNumber)
                        }
                    }
                }
                // Reached only when the BILLING_INFO extra yielded no BillingInfo. The params are
                // then passed under CUSTOM_BILLING_PARAMS rather than the key they were read from.
                customBillingParams != null -> {
                    MobileBillingFragment().apply {
                        arguments = bundleOf(
                            CUSTOM_BILLING_PARAMS to customBillingParams
                        ).apply {
                            putString("CONTENT_ID", contentId)
                            putString("CONTENT_TYPE", contentType)
                            putString("SEASON", season)
                            putString("EPISODE_NUMBER", episodeNumber)
                        }
                    }
                }
                else -> throw IllegalArgumentException("calling billing activity without billingInfo or customBillingArgs is not allowed")
            }

            // Shown under a fixed tag, so the fragment can be looked up again by tag.
            fragment.show(supportFragmentManager, "YOOCASSA_MOBILE_BILLING_FRAGMENT")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        injector.unbind()
    }


    /**
     * BILLING_INFO is both the Intent extra key and a fragment argument key. CUSTOM_BILLING_PARAMS
     * is used only as a fragment argument key.
     */
    companion object MobileBillingActivityCompanion {
        const val BILLING_INFO = "BILLING_INFO"
        const val CUSTOM_BILLING_PARAMS = "CUSTOM_BILLING_PARAMS"
    }
}
