package one.premier.features.billing

/**
 * Localizes billing periods through the implementation it is built with; billingModule builds one
 * for payment periods and one for billing product periods.
 */
class BillingPeriodLocalizingUtils(private val impl: Impl) {

    /**
     * One way of localizing a billing period.
     */
    interface Impl
}
