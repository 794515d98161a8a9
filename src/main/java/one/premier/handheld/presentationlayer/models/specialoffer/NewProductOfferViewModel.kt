/*
 * Wraps a NewProductOfferStore, passing each action and event to store.handle and exposing its
 * state and event flows. Dependencies are resolved lazily from injectors on first use, so Context
 * is fetched only once init() or another member reads it. The constructor launches
 * NewProductOfferInitBlock in viewModelScope, while init() separately builds the dialog strings
 * and sends the Init action. Cancel and stay send the matching event to the store, then report it
 * through PurchaseEventHandler.
 */
package one.premier.handheld.presentationlayer.models.specialoffer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presnetationlayer.misc.isTablet
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventHandler
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.CatalogItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.flux.IEvent
import one.premier.base.injector.Injector
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.features.specialoffer.presentation.items.DialogStrings
import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.features.specialoffer.presentation.items.NewProductOfferState
import one.premier.features.specialoffer.presentation.items.NewProductOfferStore

@StabilityInferred(parameters = 0)
class NewProductOfferViewModel : ViewModel() {

    private val store = NewProductOfferStore()

    /**
     * Context comes from the handheld Injector scope, unlike the two below, which use the base
     * Injector with a null first argument.
     */
    private val contextLazy: Lazy<Context> = lazy { one.premier.handheld.Injector.scope.getInstance(Context::class.java) }
    private val newItemsUseCaseLazy: Lazy<GetNewItemsUseCase> = lazy { Injector.inject(null, GetNewItemsUseCase::class.java) }
    private val subscriptionStoreLazy: Lazy<SubscriptionStore> = lazy { Injector.inject(null, SubscriptionStore::class.java) }
    private val purchaseEventHandler = PurchaseEventHandler()

    /**
     * Delegating to the Lazy objects means each lookup runs once, on first read, and is reused
     * afterwards.
     */
    private val context by contextLazy
    private val newItemsUseCase by newItemsUseCaseLazy
    private val subscriptionStore by subscriptionStoreLazy

    /**
     * Typed as IEvent, the supertype that NewProductOfferEvent implements.
     */
    val eventFlow: Flow<IEvent> = store.eventFlow

    init {
        viewModelScope.launch {
            NewProductOfferInitBlock(
                scope = this@NewProductOfferViewModel
            )
        }
    }

    /**
     * Reads four strings and the tablet flag from the Context, triggering its lazy lookup if not
     * done yet, and hands them to the store in one Init action.
     */
    fun init() {
        val dialogStrings = DialogStrings(
            title = context.getString(R.string.specialoffer_new_product_title),
            description = context.getString(R.string.specialoffer_new_product_description),
            acceptButton = context.getString(R.string.specialoffer_new_product_accept_button),
            cancelButton = context.getString(R.string.specialoffer_new_product_cancel_button)
        )
        store.handle(
            NewProductOfferAction.Init(
                isTablet = context.isTablet,
                dialogStrings = dialogStrings
            )
        )
    }

    fun obtainEvent(action: NewProductOfferAction) {
        store.handle(action)
    }

    fun state(): StateFlow<NewProductOfferState> = store.state()

    private fun cancel() {
        store.handle(NewProductOfferEvent.Cancel)
        // Analytics is reported only after the event has been handed to the store.
        purchaseEventHandler.sendCancelFromNewProductOffer()
    }

    private fun dispatch(action: NewProductOfferAction) {
        store.handle(action)
    }

    private fun onClickItem(item: CatalogItem) {
        store.handle(NewProductOfferEvent.Open(item))
    }

    // Switches the store to loading and fetches the new items in the background
    private fun requestNewItems() {
        store.handle(NewProductOfferAction.Load)
        // Load is handled synchronously before the block launches, so the state reflects it before
        // any result from the block.
        viewModelScope.launch {
            NewProductOfferLoadBlock(
                scope = this@NewProductOfferViewModel
            )
        }
    }

    private fun showErrorDialog() {
        store.handle(NewProductOfferEvent.ShowErrorDialog)
    }

    private fun stay() {
        store.handle(NewProductOfferEvent.Stay)
        purchaseEventHandler.sendStayFromNewProductOffer()
    }

    companion object
}
