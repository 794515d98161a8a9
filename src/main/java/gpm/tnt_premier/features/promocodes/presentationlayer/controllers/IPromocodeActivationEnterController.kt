/*
 * Drives promocode entry. checkPromocode dispatches Pending and asks PromocodeManager to check the
 * code. It then either dispatches a Fail with a CodeActivationError or, on success, sets a manager
 * flag and dispatches SavePromocode. Errors are also sent as a business metric, and in auto-pay
 * mode a rejection analytics event is sent as well. init builds an anonymous implementation whose
 * dispatcher has its own new store added, with dependencies resolved from Koin.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.controllers

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedPromocodeActivationEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.promocodes.buisnesslayer.PromocodeManager
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationEnterStore
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.ActivatePromocodeBusinessMetricsParams
import org.koin.java.KoinJavaComponent

interface IPromocodeActivationEnterController : IController<PromocodeActivationEnterStore.State> {
    val promocodeManager: PromocodeManager
    val accountManager: AccountManager
    val businessMetricsFeature: BusinessMetricsFeature

    /**
     * When no message is given, this falls back to the cause's message, not to the throwable's own
     * message.
     */
    fun sendPromocodeActivationErrorMetric(throwable: Throwable, message: String? = null) {
        businessMetricsFeature.sendBusinessMetrics(
            ActivatePromocodeBusinessMetricsParams.buildErrorMessage(throwable, message ?: throwable.cause?.message),
        )
    }

    fun checkPromocode(promocode: String, isAutoPay: Boolean = false) {
        // Pending goes out before the check starts. Only the error and entity branches below
        // dispatch a follow-up action.
        dispatcher.handle(PromocodeActivationEnterStore.Pending)

        promocodeManager.checkPromocode(promocode) { entity, error ->
            when {
                // The error branch wins when both error and entity are set. When both are null,
                // nothing follows Pending.
                error != null -> {
                    sendPromocodeActivationErrorMetric(error)
                    if (isAutoPay) {
                        // Auto-pay goes through setUpWithError, which also sends the rejection
                        // event. The other branch dispatches the same Fail without it. A null
                        // message becomes the text "null" through toString.
                        setUpWithError(error.message.toString(), promocode)
                    } else {
                        dispatcher.handle(PromocodeActivationEnterStore.Fail(
                            PromocodeActivationSuccessStore.CodeActivationError(
                                error.message.toString()
                            ))
                        )
                    }
                }

                entity != null -> {
                    savePromocode(promocode)
                }
            }
        }
    }

    fun savePromocode(promocode: String?) {
        // The flag is set before SavePromocode is dispatched.
        promocodeManager.isAuthAfterPromocodeActivated = true
        dispatcher.handle(PromocodeActivationEnterStore.SavePromocode(promocode))
    }

    fun setUpWithError(errorMessage: String, promocode: String?) {
        // orEmpty turns a null promocode into an empty string for the event.
        PurchaseRejectedPromocodeActivationEvent(promocode = promocode.orEmpty()).send()
        dispatcher.handle(
            PromocodeActivationEnterStore.Fail(
                PromocodeActivationSuccessStore.CodeActivationError(
                    message = errorMessage,
                )
            )
        )
    }

    fun isAuthorized(): Boolean = accountManager.isAuthorized()

    /**
     * This only dispatches StopPending and makes no call on promocodeManager.
     */
    fun stopPromocodeActivationProcess() {
        dispatcher.handle(PromocodeActivationEnterStore.StopPending)
    }

    companion object {
        fun init(): IPromocodeActivationEnterController {
            return object : IPromocodeActivationEnterController {
                /**
                 * Each init call creates a new store and dispatcher, so returned instances share
                 * no store state.
                 */
                override val store: PromocodeActivationEnterStore = PromocodeActivationEnterStore()
                override val dispatcher: Dispatcher = Dispatcher().apply {
                    add(store)
                }
                /**
                 * The by inject delegates resolve each dependency from the global Koin container
                 * on first access.
                 */
                override val promocodeManager: PromocodeManager by KoinJavaComponent.getKoin().inject<PromocodeManager>()
                override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
                override val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject<BusinessMetricsFeature>()
            }
        }
    }
}
