package one.premier.features.billing.presentationlayer.models

import androidx.lifecycle.ViewModel

import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractPurchase
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider

/**
 * Runs a billing screen's purchase task on the app's billing provider: the product's details on
 * load, then (once the screen's store flow has run) the purchase the provider reports, which is
 * reported to the server. The screen drives the steps in between from the task's states.
 */
class BillingViewModel : ViewModel(), AbstractBillingProvider.IListener {

    private val provider: AbstractBillingProvider by lazy { Injector.inject(null, AbstractBillingProvider::class.java) }

    private var task: AbstractPurchaseTask? = null

    fun createTask(billingInfo: BillingInfo): AbstractPurchaseTask {
        val newTask = BillingInfoTask(billingInfo)
        task = newTask
        provider.listener = this
        return newTask
    }

    /**
     * A purchase counts only for a task that waits for it; an error fails the task's token step.
     */
    override fun onPurchaseUpdated(purchase: AbstractPurchase?, error: Throwable?) {
        val task = task ?: return
        if (task.state() !is AbstractPurchaseTask.States.PaymentTokenWaiting) return
        if (purchase == null) {
            task.failToken(error)
            return
        }
        task.purchase = purchase
        task.successToken()
        task.waitForReport()
        provider.reportSuccessfulPayment(task.uuid, task.subscription!!, purchase) { success, reportError ->
            if (success) task.successReport() else task.failReport(reportError)
        }
    }

    override fun onCleared() {
        if (provider.listener === this) provider.release()
        super.onCleared()
    }

    private inner class BillingInfoTask(
        private val billingInfo: BillingInfo
    ) : AbstractPurchaseTask(billingInfo.productId, TaskType.Default) {

        override fun load() {
            waitForProductData()
            provider.queryProductDetails(billingInfo.productId, billingInfo.tariffId) { subscription, error ->
                if (subscription != null) {
                    this.subscription = subscription
                    successProductData()
                } else {
                    failProductData(error)
                }
            }
        }

        override fun requireSystem(): String? = billingInfo.system

        override fun requireShopId(): String? = billingInfo.shopId

        override fun requireEncodedShopId(): String? = billingInfo.encodedShopId

        override fun requireProductId(): String? = billingInfo.productId

        override fun requireTariff(): String? = billingInfo.tariffId

        override fun requireCustomParams(): CustomBillingParams? = null
    }
}
