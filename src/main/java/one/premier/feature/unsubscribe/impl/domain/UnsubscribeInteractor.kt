/*
 * Runs a subscription cancellation and publishes its outcome. cancelSubscription first moves the
 * state to a pending dialog. It then looks up the purchase for the product code, calls the
 * repository and turns the result into a reducer action. Every action passes through obtainAction,
 * which replaces the state flow value using the reducer and then emits a one-off success or fail
 * event on the shared flow. reset returns the state to a closed dialog with an undefined product
 * code.
 */
package one.premier.feature.unsubscribe.impl.domain

import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.log
import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.feature.unsubscribe.entity.UnsubscribeEvent
import one.premier.feature.unsubscribe.entity.UnsubscribeState
import one.premier.feature.unsubscribe.impl.domain.entity.CancelSubscriptionResponse
import one.premier.feature.unsubscribe.impl.logger

internal class UnsubscribeInteractor(
    private val repository: UnsubscribeRepository,
    private val subscriptionProvider: SubscriptionsProvider,
) {

    /**
     * Starts closed with an undefined product code, the same values reset restores.
     */
    private val mutableState = MutableStateFlow(
        UnsubscribeState(productCode = ProductCode.UNDEFINED, dialogMode = DialogMode.Closed)
    )
    val state: StateFlow<UnsubscribeState> = mutableState.asStateFlow()

    /**
     * With the default replay of zero, an event emitted while nobody collects is dropped, and emit
     * waits until active collectors take it.
     */
    private val mutableNotifies = MutableSharedFlow<UnsubscribeEvent>()
    val notifies: SharedFlow<UnsubscribeEvent> = mutableNotifies.asSharedFlow()

    private val reducer = UnsubscribeReducer()

    private suspend fun emitEvent(event: UnsubscribeEvent) {
        logger.v { "emitEvent event:${event}" }
        mutableNotifies.emit(event)
    }

    /**
     * Returns null both when loading subscriptions fails and when no purchase matches; the first
     * purchase with an equal product code wins.
     */
    suspend fun findPurchase(
        productCode: ProductCode,
    ): Purchase? = subscriptionProvider
        .getSubscriptions()
        .getOrNull()
        ?.find { purchase -> purchase.productCode == productCode }

    /**
     * The state is written before the event is emitted, so a collector reacting to an event
     * already reads the matching state.
     */
    private suspend fun obtainAction(action: UnsubscribeAction) {
        val oldState = state.value
        val newState: UnsubscribeState = reducer.reduce(oldState = oldState, action = action)
        mutableState.value = newState
        when (action) {
            is UnsubscribeAction.Init -> {
                // nothing
            }

            is UnsubscribeAction.CancelSubscriptionSuccess -> {
                emitEvent(UnsubscribeEvent.CancelSubscriptionSuccess)
            }

            is UnsubscribeAction.CancelSubscriptionFail -> {
                emitEvent(UnsubscribeEvent.CancelSubscriptionFail)
            }
        }
    }

    suspend fun cancelSubscription(
        productCode: ProductCode,
    ) {
        // pending
        obtainAction(action = UnsubscribeAction.Init(productCode = productCode, dialogMode = DialogMode.Pending))
        // cancel
        val purchase = findPurchase(productCode = productCode)
        // A purchase without a productId is handled like a missing purchase: the fail state is set
        // and the repository is never called.
        val productId = purchase?.productId
        if (purchase == null || productId == null) {
            logger.w { "cancelSubscription purchase or productId is null" }
            obtainAction(action = UnsubscribeAction.CancelSubscriptionFail)
            return
        }
        // call
        val response = repository.cancelSubscription(productId = productId)
        // response
        when (response) {
            is ApiCallResult.Success -> {
                logger.i { "cancelSubscription cancel subscription is success" }
                val responseData: CancelSubscriptionResponse = response.data
                // Server texts go into the state as received, unlike the fixed texts the reducer
                // uses for failures.
                obtainAction(
                    action = UnsubscribeAction.CancelSubscriptionSuccess(
                        title = responseData.title,
                        description = responseData.description,
                        descriptionButton = responseData.descriptionButton,
                    )
                )
            }

            is ApiCallResult.Failure -> {
                logger.w { "cancelSubscription cancel subscription is fail" }
                val error = response.error
                error.log(logger)
                // Lookup failures and API failures both end in the same CancelSubscriptionFail
                // action and event, so observers cannot tell them apart.
                obtainAction(action = UnsubscribeAction.CancelSubscriptionFail)
            }
        }
    }

    /**
     * Emits no event, because obtainAction has no event for Init.
     */
    suspend fun reset() {
        obtainAction(action = UnsubscribeAction.Init(productCode = ProductCode.UNDEFINED, dialogMode = DialogMode.Closed))
    }
}
