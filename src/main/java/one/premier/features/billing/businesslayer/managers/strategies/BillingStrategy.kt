/*
 * Delegates billing operations for a purchase task to the provider returned by requireProvider,
 * and relays each IListener event it receives to the listeners added with setListener. Subclasses
 * pick the provider and implement the validation methods. Most methods read ids from the task and
 * pass them on. Where a required id is null, the !! throws a NullPointerException instead of
 * skipping the call.
 */
package one.premier.features.billing.businesslayer.managers.strategies

import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType

import one.premier.features.billing.businesslayer.models.AbstractPurchase
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask
import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.models.CreatePaymentResult
import one.premier.features.billing.businesslayer.models.IBillingTask
import one.premier.features.billing.businesslayer.models.LocalCardData
import one.premier.features.billing.businesslayer.providers.AbstractBillingProvider

abstract class BillingStrategy : AbstractBillingProvider.IListener {

    abstract fun requireProvider(): AbstractBillingProvider

    abstract fun validateBillingInfo(task: AbstractPurchaseTask): Boolean

    abstract fun validateBillingInfo(billingInfo: BillingInfo): Boolean

    abstract fun validateShop(shop: Shop): Boolean

    /**
     * setListener appends without checking for duplicates, so a listener added twice receives each
     * event twice.
     */
    protected var billingListener: MutableList<AbstractBillingProvider.IListener> = mutableListOf()

    open fun checkPaymentConfirmation(task: AbstractPurchaseTask) {
        // Both the payment id and the encoded shop id must be set, or !! throws. 10_000 is passed
        // as the provider's delay argument.
        requireProvider().checkPaymentConfirmation(task.paymentId!!, task.requireEncodedShopId()!!, delay = 10_000)
    }

    open fun checkPaymentStatus(task: AbstractPurchaseTask, callback: (Boolean, Throwable?) -> Unit) {
        // Same preconditions as checkPaymentConfirmation. 3_000L is passed to the provider ahead
        // of the callback, which gets the outcome and any error.
        requireProvider().checkPaymentStatus(task.paymentId!!, task.requireEncodedShopId()!!, 3_000L, callback)
    }

    open fun createPayment(
        task: AbstractPurchaseTask,
        callback: (CreatePaymentResult?, Throwable?) -> Unit,
    ) {
        // Default tasks send the subscription as the tariff, send a missing hash as "", and add
        // the SBP bank schema. Custom tasks send the product id instead and require a non-null
        // hash. Both branches require the encoded shop id and the purchase.
        when (task.type) {
            AbstractPurchaseTask.TaskType.Default -> {
                requireProvider().createPayment(
                    uuid = task.uuid,
                    encodedShopId = task.requireEncodedShopId()!!,
                    tariff = task.subscription!!,
                    hash = task.requireTariff() ?: "",
                    clientId = task.subscription?.subscriptionId,
                    isTariffChange = task.subscription?.tariffChange,
                    previousTariffId = task.subscription?.previousTariffId,
                    bankSchema = task.sbpData?.bankSchema,
                    purchase = task.purchase!!,
                    callback = callback,
                )
            }

            AbstractPurchaseTask.TaskType.Custom -> {

                requireProvider().createPayment(
                    uuid = task.uuid,
                    encodedShopId = task.requireEncodedShopId()!!,
                    productId = task.requireProductId()!!,
                    hash = task.requireTariff()!!,
                    clientId = task.subscription?.subscriptionId,
                    isTariffChange = task.subscription?.tariffChange,
                    previousTariffId = task.subscription?.previousTariffId,
                    purchase = task.purchase!!,
                    callback = callback,
                )
            }
        }
    }

    fun createPurchase(task: AbstractPurchaseTask, paymentMethodId: String, paymentType: PaymentType?) {
        // A null product id makes this a silent no-op.
        val productId = task.requireProductId() ?: return
        return requireProvider().createPurchase(productId, paymentMethodId, paymentType)
    }

    fun createSbpPurchase(task: IBillingTask) {
        // Unlike createSbpQrPurchase, a missing product id is not skipped here; it is sent as an
        // empty string.
        return requireProvider().createSbpPurchase(task.requireProductId() ?: "")
    }

    fun createSbpQrPurchase(task: IBillingTask, paymentType: PaymentType?, isReportSuccess: Boolean) {
        val productId = task.requireProductId() ?: return
        return requireProvider().createSbpQrPurchase(productId, paymentType, isReportSuccess)
    }

    fun cancelPaymentCreating() {
        return requireProvider().cancelPaymentCreating()
    }

    open fun getPaymentStatus(task: IBillingTask) {
        // Returns without calling the provider if either id is missing.
        val paymentId = task.paymentId() ?: return
        val encodedShopId = task.requireEncodedShopId() ?: return
        return requireProvider().getPaymentStatus(paymentId, encodedShopId)
    }

    /**
     * This and the following overrides forward the provider event unchanged to every registered
     * listener, in the order the listeners were added.
     */
    override fun onConfirmationUpdated(error: Throwable?) {
        billingListener.forEach { listener -> listener.onConfirmationUpdated(error = error) }
    }

    override fun onPurchaseUpdated(
        purchase: AbstractPurchase?,
        error: Throwable?,
    ) {
        billingListener.forEach { listener -> listener.onPurchaseUpdated(purchase = purchase, error = error) }
    }

    override fun onSbpConfirmationUpdated(status: AbstractBillingProvider.PaymentStatus) {
        billingListener.forEach { listener -> listener.onSbpConfirmationUpdated(status = status) }
    }

    override fun onSbpPurchaseUpdated(
        purchase: AbstractPurchase?,
        error: Throwable?,
    ) {
        billingListener.forEach { listener -> listener.onSbpPurchaseUpdated(purchase = purchase, error = error) }
    }

    override fun onSbpQrConfirmationUpdated(status: AbstractBillingProvider.PaymentStatus) {
        billingListener.forEach { listener -> listener.onSbpQrConfirmationUpdated(status = status) }
    }

    override fun onSbpQrPurchaseUpdated(
        purchase: AbstractPurchase?,
        error: Throwable?,
        isReportSuccess: Boolean,
    ) {
        billingListener.forEach { listener -> listener.onSbpQrPurchaseUpdated(purchase = purchase, error = error, isReportSuccess = isReportSuccess) }
    }

    open suspend fun queryProductDetails(shop: Shop): AbstractSubscription? {
        // The suspend overloads return the provider's result directly. A null product id in Shop
        // is sent as "", while the tariff id is passed through as it is.
        return requireProvider().queryProductDetails(productId = shop.productId ?: "", hash = shop.tariffId)
    }
    open suspend fun queryProductDetails(billingInfo: BillingInfo): AbstractSubscription? {
        return requireProvider().queryProductDetails(billingInfo.productId, hash = billingInfo.tariffId)
    }

    /**
     * Null ids become "" before the callback-based provider lookup.
     */
    open fun queryProductDetails(productId: String?, tariffId: String?, callback: (AbstractSubscription?, Throwable?) -> Unit) {
        requireProvider().queryProductDetails(productId ?: "", tariffId ?: "", callback)
    }

    /**
     * Only the product id is defaulted to ""; the Tariff object may reach the provider as null.
     */
    open fun queryProductDetails(productId: String?, tariff: Tariff?, callback: (AbstractSubscription?, Throwable?) -> Unit) {
        requireProvider().queryProductDetails(productId ?: "", tariff, callback)
    }

    open fun queryProductDetails(billingInfo: BillingInfo, callback: (AbstractSubscription?, Throwable?) -> Unit) {
        requireProvider().queryProductDetails(billingInfo.productId, billingInfo.tariffId, callback)
    }

    open fun queryProductDetails(task: AbstractPurchaseTask, callback: (AbstractSubscription?, Throwable?) -> Unit) {
        // Both branches require a product id. Custom tasks also require custom params, which the
        // provider receives as an extra argument.
        when (task.type) {
            AbstractPurchaseTask.TaskType.Default -> {
                requireProvider().queryProductDetails(task.requireProductId()!!, task.requireTariff(), callback)
            }

            AbstractPurchaseTask.TaskType.Custom -> {
                requireProvider().queryProductDetails(task.requireProductId()!!, task.requireTariff(), task.requireCustomParams()!!, callback)
            }
        }
    }

    open fun release() {
        requireProvider().release()
    }

    open fun reportSuccessfulPayment(task: AbstractPurchaseTask, callback: (Boolean, Throwable?) -> Unit) {
        // The task's subscription and purchase must both be set, or !! throws.
        requireProvider().reportSuccessfulPayment(uuid = task.uuid, tariff = task.subscription!!, purchase = task.purchase!!, callback = callback)
    }

    fun setListener(listener: AbstractBillingProvider.IListener) {
        billingListener.add(listener)
    }

    open fun tokenizeCardData(task: AbstractPurchaseTask, cardData: LocalCardData) {
        // The product id and shop id are required. A missing encoded shop id is sent as "".
        requireProvider().tokenizePaymentData(
            productId = task.requireProductId()!!,
            shopId = task.requireShopId()!!,
            encodedShopId = task.requireEncodedShopId() ?: "",
            cardData = cardData,
        )
    }

    companion object {
        const val YANDEX = "YANDEX"
    }
}
