/*
 * Tracks one purchase attempt: the product id and task type it was built with, values filled in as
 * the purchase proceeds, and the current stage as a single state held in a MutableStateFlow. Each
 * stage (product data, payment data, token, payment creation, confirmation, check, report) has a
 * wait, success and fail method, and each replaces the current state. No order is enforced, so
 * whichever method runs last sets the state. Observers collect data() or read state(). Subclasses
 * supply load and the require accessors, and can set states through the protected data flow.
 */
package one.premier.features.billing.businesslayer.models

import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AbstractPurchaseTask(
    val productId: String,
    val type: TaskType
) {

    enum class TaskType { Default, Custom }

    var paymentId: String? = null
    var subscription: AbstractSubscription? = null
    var purchase: AbstractPurchase? = null
    var confirmationData: ConfirmationData? = null
    /**
     * Nullable Boolean, so it stays null until a caller sets true or false.
     */
    var requiresPaymentConfirmation: Boolean? = null

    /**
     * Starts at Initialized and holds exactly one current state; each emit overwrites it.
     */
    private val stateFlow = MutableStateFlow<States>(States.Initialized())

    /**
     * Keeps the first 20 characters of the 36-character UUID text: 8 hex digits, a dash, 4 digits,
     * a dash, 4 digits, a dash and one more digit, which makes 17 hex digits and 3 dashes.
     */
    val uuid: String = UUID.randomUUID().toString().substring(0,20)

    abstract fun load()

    fun failPaymentConfirm(error: Throwable) {
        emitState(States.PaymentConfirmationFail(error))
    }

    /**
     * Lets subclasses set any state directly, including the SBP states below, which have no helper
     * method here.
     */
    protected val data: MutableStateFlow<States>
        get() = stateFlow

    /**
     * Read-only view: a collector first gets the current value and then later ones, and may miss a
     * state that was replaced before it was collected.
     */
    fun data(): Flow<States> = stateFlow

    /**
     * Every caller passes a new instance, and these state classes keep reference equality, so
     * setting the same kind of state twice still counts as a change and is delivered again.
     */
    private fun emitState(newState: States) {
        stateFlow.value = newState
    }

    fun failPaymentCheck(error: Throwable?) {
        emitState(States.CheckPaymentFail(error))
    }

    fun failPaymentCreate(error: Throwable?) {
        emitState(States.CreatePaymentFail(error))
    }

    fun failPaymentData(error: Throwable?) {
        emitState(States.PaymentDataFail(error))
    }

    fun failProductData(error: Throwable?) {
        emitState(States.ProductDataFail(error))
    }

    fun failReport(error: Throwable?) {
        emitState(States.ReportFail(error))
    }

    fun failToken(error: Throwable?) {
        emitState(States.PaymentTokenFail(error))
    }

    fun state(): States = stateFlow.value

    fun successPaymentCheck() {
        emitState(States.CheckPaymentSuccess())
    }

    fun successPaymentConfirm() {
        emitState(States.PaymentConfirmationSuccess())
    }

    fun successPaymentCreate() {
        emitState(States.CreatePaymentSuccess())
    }

    fun successPaymentData() {
        emitState(States.PaymentDataSuccess())
    }

    fun successProductData() {
        emitState(States.ProductDataSuccess())
    }

    fun successReport() {
        emitState(States.ReportSuccess())
    }

    fun successToken() {
        emitState(States.PaymentTokenSuccess())
    }

    fun waitForPaymentCheck() {
        emitState(States.CheckPaymentWaiting())
    }

    fun waitForPaymentConfirm() {
        emitState(States.PaymentConfirmationWaiting())
    }

    fun waitForPaymentCreate() {
        emitState(States.CreatePaymentWaiting())
    }

    fun waitForPaymentData() {
        emitState(States.PaymentDataPending())
    }

    fun waitForProductData() {
        emitState(States.ProductDataPending())
    }

    fun waitForReport() {
        emitState(States.ReportWaiting())
    }

    fun waitForToken() {
        emitState(States.PaymentTokenWaiting())
    }

    abstract fun requireSystem(): String?

    abstract fun requireShopId(): String?

    abstract fun requireEncodedShopId(): String?

    abstract fun requireProductId(): String?

    abstract fun requireTariff(): String?

    abstract fun requireCustomParams(): CustomBillingParams?

    sealed class States {

        class Initialized : States()

        class ProductDataPending : States()

        // Common parent of every failure state, so an observer can check for Fail and read error
        // without matching each stage.
        sealed class Fail(val error: Throwable?) : States()

        class ProductDataFail(error: Throwable?) : Fail(error)
        class ProductDataSuccess : States()

        class PaymentDataPending : States()
        class PaymentDataFail(error: Throwable?) : Fail(error)
        class PaymentDataSuccess : States()

        class PaymentTokenWaiting : States()
        class PaymentTokenFail(error: Throwable?) : Fail(error)
        class PaymentTokenSuccess : States()

        class CreatePaymentWaiting : States()
        class CreatePaymentFail(error: Throwable?) : Fail(error)
        class CreatePaymentSuccess : States()

        class PaymentConfirmationWaiting : States()
        class PaymentConfirmationSuccess : States()
        // Unlike the other failures, this one needs a non-null error, which matches the parameter
        // of failPaymentConfirm.
        class PaymentConfirmationFail(error: Throwable) : Fail(error)

        class CheckPaymentWaiting : States()
        class CheckPaymentFail(error: Throwable?) : Fail(error)
        class CheckPaymentSuccess : States()

        class ReportWaiting : States()
        class ReportFail(error: Throwable?) : Fail(error)
        class ReportSuccess : States()

        // The SBP (fast payment system) steps: a QR code to pay by, a payment that waits for its
        // capture, and a created payment that opens the bank by its deeplink or confirmation page.
        class GetSbpQrPending : States()
        class GetSbpQrFail(error: Throwable?) : Fail(error)
        class GetSbpQrSuccess : States()
        class WaitForCapture : States()
        // Both links are nullable and are carried exactly as the emitter passes them.
        class SbpPaymentCreateSuccess(val deeplink: String?, val confirmationUrl: String?) : States()
    }
}
