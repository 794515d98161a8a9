package one.premier.features.billing

import android.content.Context

/**
 * Localizes the periods of billing products, with the resources of the given context.
 */
class BillingProductPeriodLocalizingUtilsImpl(private val context: Context) : BillingPeriodLocalizingUtils.Impl
