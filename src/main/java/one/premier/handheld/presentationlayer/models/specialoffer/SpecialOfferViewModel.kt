/*
 * Runs a special-offer dialog. User actions go into a store, and one coroutine collecting the
 * store's action flow picks a handler from the dialog mode at that moment. Handlers read the store
 * state, dispatch actions that move the dialog on, and call the accept and decline use cases or
 * the account manager. Close, navigation and refresh requests leave through the store's event flow
 * for the UI. A declined offer leads on to cancelling the subscription, and any failing step ends
 * in the same error dialog.
 */
package one.premier.handheld.presentationlayer.models.specialoffer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventHandler
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import one.premier.base.common.IEvent
import one.premier.features.specialoffer.R
import one.premier.features.specialoffer.businesslayer.usecases.AcceptSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.DeclineSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetSpecialOfferUseCase
import one.premier.features.specialoffer.presentation.DialogMode
import one.premier.features.specialoffer.presentation.DialogStrings
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferEvent
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.features.specialoffer.presentation.SpecialOfferStore

import org.koin.java.KoinJavaComponent

import valvovia.loadSpecialOffer

internal class SpecialOfferViewModel : ViewModel() {

    /**
     * Each dependency is resolved from Koin lazily, on first access rather than at construction.
     */
    internal val context: Context by KoinJavaComponent.inject(Context::class.java)
    internal val getSpecialOffer: GetSpecialOfferUseCase by KoinJavaComponent.inject(GetSpecialOfferUseCase::class.java)
    private val acceptSpecialOffer: AcceptSpecialOfferUseCase by KoinJavaComponent.inject(AcceptSpecialOfferUseCase::class.java)
    private val declineSpecialOffer: DeclineSpecialOfferUseCase by KoinJavaComponent.inject(DeclineSpecialOfferUseCase::class.java)
    private val accountManager: AccountManager by KoinJavaComponent.inject(AccountManager::class.java)
    /**
     * The store holds the dialog state and both flows; every handler below reads and writes
     * through it.
     */
    private val store: SpecialOfferStore = SpecialOfferStore()

    private val eventHandler: PurchaseEventHandler = PurchaseEventHandler()

    /**
     * One-off events such as closing or navigating reach the UI through this flow, not through the
     * state.
     */
    val eventFlow: Flow<IEvent> = store.eventFlow

    /**
     * Collection starts at construction, so actions handled by the store from the first moment are
     * routed; it stops when viewModelScope is cleared.
     */
    init {
        collectEvents()
    }

    // Routes button presses to the handler that fits the dialog currently shown; a request for the
    // offer loads it
    private fun collectEvents() {
        // Actions are handled one at a time in this coroutine; handlers that call use cases launch
        // their own coroutine, so collection is not held up by network work.
        viewModelScope.launch {
            store.actionFlow.collect { event ->
                when (event) {
                    // The same button maps to different steps by mode. For example, approve in
                    // SpecialOffer accepts the offer, in CancelSubscription declines it, and in
                    // CancelSubscriptionSuccess refreshes the subscriptions.
                    SpecialOfferAction.OnApproveClick -> when (state().value.dialogMode) {
                        DialogMode.SpecialOffer -> acceptOffer()
                        DialogMode.SpecialOfferAccept -> openMainScreen()
                        DialogMode.CancelSubscriptionFail -> openMainScreen()
                        DialogMode.CancelSubscription -> declineOffer()
                        DialogMode.CancelSubscriptionSuccess -> refreshSubscriptions()
                        DialogMode.PurchaseUndefined -> openAgreementScreen()
                        // In Loading mode approve starts loading the offer again.
                        DialogMode.Loading -> requestOffer()
                        else -> Unit
                    }

                    // With an offer, reject declines it (or cancels outright when the state forces
                    // it); in the no-offer dialog reject keeps the subscription and closes.
                    SpecialOfferAction.OnRejectClick -> when (state().value.dialogMode) {
                        // When forceUnsubscribeOnCancel is set, the decline use case is skipped
                        // and the subscription is cancelled directly.
                        DialogMode.SpecialOffer -> if (state().value.forceUnsubscribeOnCancel) cancelSubscription() else declineOffer()
                        DialogMode.CancelSubscription -> close()
                        else -> Unit
                    }

                    SpecialOfferAction.OnAgreementClick -> openAgreementScreen()

                    SpecialOfferAction.OnCloseClick -> close()

                    is SpecialOfferAction.RequestOffer -> requestOffer()

                    else -> Unit
                }
            }
        }
    }

    /**
     * Accepting needs both an offer id and a hash; if either is null nothing is dispatched or
     * called.
     */
    private fun acceptOffer() {
        // The snapshot is taken before AcceptOffer is dispatched, so the use case gets the values
        // from before that action.
        val value = state().value
        val specialOfferId = value.specialOfferId ?: return
        val specialOffersHash = value.specialOffersHash ?: return
        dispatch(SpecialOfferAction.AcceptOffer)
        viewModelScope.launch {
            // getOrThrow turns a failed Result into an exception, so both failed results and
            // thrown errors reach fail(); success only asks for a refresh, with no result dialog.
            runCatching { acceptSpecialOffer(specialOfferId, value.subscriptionId, value.platform, specialOffersHash).getOrThrow() }
                .onSuccess { refreshSubscriptions() }
                .onFailure { fail() }
        }
    }

    private fun cancelSubscription() {
        dispatch(SpecialOfferAction.CancelSubscription)
        // State is read after the CancelSubscription dispatch, so productId and the force flag
        // come from the updated state.
        val value = state().value
        // A null error in the callback counts as success; any error shows the failure dialog.
        accountManager.cancelSubscription(value.productId, value.forceUnsubscribeOnCancel) { _, error ->
            if (error == null) cancelSubscriptionSuccess() else fail()
        }
    }

    // The dialog says the subscription is cancelled; its button then refreshes the subscriptions
    private fun cancelSubscriptionSuccess() {
        val strings = DialogStrings(
            title = context.getString(R.string.specialoffer_cancel_success_title),
            buttonApprove = context.getString(R.string.specialoffer_close),
        )
        dispatch(SpecialOfferAction.CancelSubscriptionSuccess(strings))
    }

    private fun close() {
        store.handle(SpecialOfferEvent.CloseDialog)
    }

    /**
     * A successful decline is followed by a cancellation, so the subscription ends either way
     * unless a step fails.
     */
    private fun declineOffer() {
        val value = state().value
        // Without an offer the dialog asks only to cancel the subscription, which this does.
        val specialOfferId = value.specialOfferId ?: return cancelSubscription()
        dispatch(SpecialOfferAction.DeclineOffer)
        viewModelScope.launch {
            runCatching { declineSpecialOffer(specialOfferId, value.subscriptionId, value.platform).getOrThrow() }
                .onSuccess { cancelSubscription() }
                .onFailure { fail() }
        }
    }

    private fun fail() {
        // Arguments are positional: title, description, then the button text.
        val strings = DialogStrings(
            context.getString(R.string.specialoffer_cancel_fail_title),
            context.getString(R.string.specialoffer_cancel_fail_description),
            context.getString(R.string.specialoffer_main),
        )
        dispatch(SpecialOfferAction.ResultError(strings))
    }

    private fun openAgreementScreen() {
        store.handle(SpecialOfferEvent.OpenAgreementScreen)
    }

    private fun openMainScreen() {
        store.handle(SpecialOfferEvent.OpenMainScreen)
    }

    private fun refreshSubscriptions() {
        store.handle(SpecialOfferEvent.RefreshSubscriptions)
    }

    private fun requestOffer() {
        // The state is taken before launching; with no offer, or when it fails to load, the
        // dialog asks to cancel the subscription.
        val value = state().value
        viewModelScope.launch {
            loadSpecialOffer(value)
        }
    }

    /**
     * Same as dispatch: the action goes straight to the store.
     */
    fun obtainEvent(
        action: SpecialOfferAction,
    ) = store.handle(action)

    /**
     * Only a dismissal in SpecialOffer mode sends the close analytics event, with whether the
     * device is mobile; other modes send nothing.
     */
    fun onDismiss() {
        state().value.let { state ->
            when (state.dialogMode) {
                DialogMode.SpecialOffer -> {
                    val mobile = context.isMobile()

                    eventHandler.sendCloseFromSpecialOffer(mobile)
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns the store's flow on every call; handlers read .value from it at the moment they run.
     */
    fun state(): StateFlow<SpecialOfferState> = store.state()

    fun dispatch(action: SpecialOfferAction) {
        store.handle(action)
    }

}

// Analytics context carrying the transliterated discount text
private fun buildPercentContext(text: String): EventContext = PercentEventContext(text)
