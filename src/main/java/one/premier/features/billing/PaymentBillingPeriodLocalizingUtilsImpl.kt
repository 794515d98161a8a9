package one.premier.features.billing

import android.content.Context

/**
 * Localizes the periods of payments, with the resources of the given context.
 */
class PaymentBillingPeriodLocalizingUtilsImpl(private val context: Context) : BillingPeriodLocalizingUtils.Impl
