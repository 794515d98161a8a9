package one.premier.features.billing.google.presentationlayer.fragments

import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask

/**
 * The store flow's answer to GoogleBillingFragment's purchase task. Kind 0, the only one: the
 * payment-data step (the flow opened, or its error).
 */
class LaunchFlowCallback(
    private val task: AbstractPurchaseTask,
    private val kind: Int,
) : (Boolean, Throwable?) -> Unit {

    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            task.successPaymentData()
        } else {
            task.failPaymentData(error)
        }
    }
}
