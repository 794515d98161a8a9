/*
 * Runs payment actions for the active billing task through a strategy that a subclass supplies.
 * Each action silently does nothing when the strategy or the task is null. QR payments here are
 * always created with PaymentType.SBP.
 */
package one.premier.features.billing.businesslayer.managers

import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType

import one.premier.features.billing.businesslayer.managers.strategies.BillingStrategy
import one.premier.features.billing.businesslayer.models.IBillingTask

abstract class PayManager {

    abstract fun getActiveTask(): IBillingTask?

    protected abstract fun requireStrategy(): BillingStrategy?

    fun cancelPaymentCreating() {
        requireStrategy()?.cancelPaymentCreating()
    }

    fun createSbpQrPurchase(isReportSuccess: Boolean) {
        val strategy = requireStrategy() ?: return
        val task = getActiveTask() ?: return
        return strategy.createSbpQrPurchase(task, PaymentType.SBP, isReportSuccess)
    }

    fun getPaymentStatus() {
        val strategy = requireStrategy() ?: return
        val task = getActiveTask() ?: return
        return strategy.getPaymentStatus(task)
    }
}
