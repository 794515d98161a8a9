/*
 * Holds the state of a handheld subscriptions screen and derives each new state from the previous
 * one and a dispatched action. The store starts from a default State, where tabs and tariffs are
 * Pending and the other fields are null, false or an empty tariff-change record. newState matches
 * each Action and copies the old state, changing only the fields that action owns. The
 * new-product-offer dialog follows an order: ShowNewProductOfferDialog must create its state
 * before the loading, loaded or failed actions can change it, and dismissing clears it. Event
 * types carry one-off navigation and dialog requests with their arguments, and no field of State
 * holds an Event.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import androidx.compose.runtime.Immutable
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import kotlinx.collections.immutable.toImmutableList
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.specialoffer.presentation.items.DialogParams
import one.premier.features.specialoffer.presentation.items.NewProductOfferState
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.BenefitDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescriptionDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem

/**
 * Passes a default State() to AbstractStore as the starting state, so every field begins at the
 * default declared in State.
 */
internal class SubscriptionsMobileStore : AbstractStore<SubscriptionsMobileStore.State>(State()) {

    /**
     * Each branch copies oldState and changes only the fields the action names, and an unlisted
     * action returns oldState unchanged. SetSubscriptionTabData writes isSubscriptionButtonVisible
     * into isCancelSubscriptionsButtonVisible and leaves subscriptionTabs alone.
     * UpdateRefreshingState changes only isRefreshing, because its other arguments equal what copy
     * would keep anyway. ShowNewProductOfferDialog keeps existing items, loading and error and
     * replaces only strings. The loading, loaded and failed branches use ?. on the dialog state,
     * so a NewProductOfferLoaded that arrives after DismissNewProductOfferDialog has set it to
     * null leaves it null. TariffChangeReset restores all-null, all-false fields.
     */
    override fun newState(oldState: State, action: IAction): State = when (action) {
        is Action.UpdateSubscriptionTabs -> oldState.copy(
            subscriptionTabs = action.subscriptionTabs
        )

        is Action.SetSubscriptionTabData -> oldState.copy(
            selectedSubscriptionTab = action.selectedSubscriptionTab,
            description = action.description,
            tariffs = action.tariffs,
            advantagesHeader = action.advantagesHeader,
            benefits = action.benefits,
            showcasesState = oldState.showcasesState,
            isRefreshing = oldState.isRefreshing,
            isCancelSubscriptionsButtonVisible = action.isSubscriptionButtonVisible,
            isMoveSubscriptionButtonFlagOn = action.isMoveSubscriptionButtonFlagOn,
        )

        is Action.UpdateShowcases -> oldState.copy(
            showcasesState = action.showcasesState
        )

        is Action.UpdateRefreshingState -> oldState.copy(
            isRefreshing = action.isRefreshing,
            showcasesState = oldState.showcasesState,
            subscriptionTabs = oldState.subscriptionTabs,
            selectedSubscriptionTab = oldState.selectedSubscriptionTab,
            description = oldState.description,
            tariffs = oldState.tariffs,
            advantagesHeader = oldState.advantagesHeader,
            benefits = oldState.benefits,
            isCheckSubscriptionFreeze = oldState.isCheckSubscriptionFreeze,
            tariff = oldState.tariff,
            subscription = oldState.subscription,
            productType = oldState.productType,
            tariffChangeWarningState = oldState.tariffChangeWarningState,
            newProductOfferState = oldState.newProductOfferState,
        )

        is Action.UpdateCheckSubscriptionFreeze -> oldState.copy(
            isCheckSubscriptionFreeze = action.isCheckSubscriptionFreeze
        )

        is Action.ShowNewProductOfferDialog -> oldState.copy(
            tariff = action.tariff,
            subscription = action.subscription,
            newProductOfferState = oldState.newProductOfferState?.copy(strings = action.dialogParams)
                ?: NewProductOfferState(strings = action.dialogParams),
        )

        is Action.DismissNewProductOfferDialog -> oldState.copy(newProductOfferState = null)

        is Action.NewProductOfferLoading -> oldState.copy(
            newProductOfferState = oldState.newProductOfferState?.copy(loading = true, error = false)
        )

        is Action.NewProductOfferLoaded -> oldState.copy(
            newProductOfferState = oldState.newProductOfferState?.copy(
                loading = false,
                error = false,
                items = action.items.toImmutableList(),
                hasSubscription = action.hasSubscription,
            )
        )

        is Action.NewProductOfferFailed -> oldState.copy(
            newProductOfferState = oldState.newProductOfferState?.copy(
                loading = false,
                error = true,
                items = null,
            )
        )

        is Action.SaveProductType -> oldState.copy(
            productType = action.productType
        )

        is Action.TariffChangeInit -> oldState.copy(
            tariffChangeWarningState = TariffChangeWarningState(
                tariffId = action.tariffId,
                subscriptionId = action.subscriptionProductId,
                isAutoPay = action.isAutoPay,
                isOpenedByDeeplink = action.isOpenedByDeeplink,
                isForcePassMediaAuthCheck = action.isForcePassMediaAuthCheck
            )
        )

        is Action.TariffChangeReset -> oldState.copy(
            tariffChangeWarningState = TariffChangeWarningState()
        )

        else -> oldState
    }

    @Immutable
    data class State(
        val subscriptionTabs: States<List<SubscriptionTab>> = Pending(),
        val selectedSubscriptionTab: SubscriptionTab? = null,
        val description: SubscriptionDescriptionDomain? = null,
        val tariffs: States<List<TariffDomainItem>> = Pending(),
        val advantagesHeader: String? = null,
        val benefits: States<List<BenefitDomain>>? = null,
        val showcasesState: States<ShowcasesState>? = null,
        val isRefreshing: Boolean = false,
        val isCancelSubscriptionsButtonVisible: Boolean = false,
        val isMoveSubscriptionButtonFlagOn: Boolean = false,
        val isCheckSubscriptionFreeze: Boolean = false,
        val tariff: LongOfferTariff? = null,
        val subscription: Subscription? = null,
        val productType: ProductType? = null,
        val tariffChangeWarningState: TariffChangeWarningState = TariffChangeWarningState(),
        val newProductOfferState: NewProductOfferState? = null,
    ) : IState {
        // Loaded showcases, or null while the state is not a success
        val showcases: ShowcasesState?
            get() = (showcasesState as? Success<ShowcasesState>)?.result
    }

    /**
     * Holds the arguments of a tariff change. TariffChangeInit fills it and stores
     * subscriptionProductId as subscriptionId. The default instance, with both ids null and every
     * flag false, is both the initial value and what TariffChangeReset restores.
     */
    data class TariffChangeWarningState(
        val tariffId: String? = null,
        val subscriptionId: String? = null,
        val isAutoPay: Boolean = false,
        val isOpenedByDeeplink: Boolean = false,
        val isForcePassMediaAuthCheck: Boolean = false
    )

    /**
     * Inputs to newState: the objects carry no data, and the data classes carry the values
     * newState copies into State.
     */
    sealed interface Action : IAction {
        /**
         * Replaces the whole tab list state and leaves selectedSubscriptionTab as it was.
         */
        data class UpdateSubscriptionTabs(val subscriptionTabs: States<List<SubscriptionTab>>) : Action
        /**
         * Sets one tab's content in a single step. Both flags default to false, so a caller that
         * omits them sets isCancelSubscriptionsButtonVisible and isMoveSubscriptionButtonFlagOn to
         * false.
         */
        data class SetSubscriptionTabData(
            val selectedSubscriptionTab: SubscriptionTab?,
            val description: SubscriptionDescriptionDomain?,
            val tariffs: States<List<TariffDomainItem>>,
            val advantagesHeader: String?,
            val benefits: States<List<BenefitDomain>>?,
            val isSubscriptionButtonVisible: Boolean = false,
            val isMoveSubscriptionButtonFlagOn: Boolean = false,
        ) : Action

        /**
         * Replaces showcasesState; State.showcases yields a value only when the new state is a
         * Success.
         */
        data class UpdateShowcases(val showcasesState: States<ShowcasesState>) : Action
        data class UpdateRefreshingState(val isRefreshing: Boolean) : Action
        data class UpdateCheckSubscriptionFreeze(val isCheckSubscriptionFreeze: Boolean) : Action
        /**
         * Creates or refreshes the offer dialog state and stores tariff and subscription on State.
         * These two stay set after DismissNewProductOfferDialog, which clears only
         * newProductOfferState.
         */
        data class ShowNewProductOfferDialog(
            val tariff: LongOfferTariff,
            val subscription: Subscription,
            val dialogParams: DialogParams
        ) : Action

        data object DismissNewProductOfferDialog : Action
        data object NewProductOfferLoading : Action

        /**
         * newState turns the items into an immutable list and sets both loading and error to
         * false.
         */
        data class NewProductOfferLoaded(
            val items: List<CatalogItem>,
            val hasSubscription: Boolean
        ) : Action

        /**
         * Sets error, clears loading and sets items to null, so items loaded earlier do not
         * survive a failure.
         */
        data object NewProductOfferFailed : Action
        data class SaveProductType(val productType: ProductType) : Action
        /**
         * subscriptionProductId is stored as TariffChangeWarningState.subscriptionId. The three
         * flags are copied as given.
         */
        data class TariffChangeInit(
            val tariffId: String?,
            val subscriptionProductId: String?,
            val isAutoPay: Boolean,
            val isOpenedByDeeplink: Boolean,
            val isForcePassMediaAuthCheck: Boolean,
        ) : Action

        data object TariffChangeReset : Action
    }

    /**
     * One-off requests for navigation or dialogs, each carrying its own arguments. State holds
     * none of them.
     */
    sealed interface Event : IEvent {
        data object NavigateToDownloads : Event
        data object NavigateUp : Event
        data object NavigateToSupport : Event
        data object NavigateToPromoCode : Event
        data object Authorization : Event
        data object ResetScreenScroll : Event
        data class OpenCatalogItem(val item: CatalogItem) : Event
        data class OpenBrowser(val url: String) : Event
        data class OpenDeeplink(val url: String) : Event
        /**
         * Both fields are nullable, so the billing period end and the title may be absent.
         */
        data class NavigateToRestoreSubscription(
            val billingPeriodExpired: Long?,
            val subscriptionTitle: String?
        ) : Event

        data object NavigateToRestoreSubscriptionFail : Event
        /**
         * isChangeToMainProfileOnly is true unless a caller passes false.
         */
        data class NavigateToSelectMainProfile(
            val dialogTitle: String,
            val isChangeToMainProfileOnly: Boolean = true
        ) : Event

        /**
         * specialOfferResult defaults to null. productType is nullable but has no default, so
         * every caller must pass it, even if only as null.
         */
        data class NavigateToSpecialOffer(
            val productId: String,
            val subscriptionId: String,
            val productName: String,
            val specialOfferResult: SpecialOfferResult? = null,
            val productType: ProductType?
        ) : Event

        data class NavigateToCancelTrial(val expiredDate: Long?) : Event
        data object NavigateToSubscriptionCancelationFail : Event
        /**
         * Unlike NavigateToSpecialOffer, productType here is non-null and must be known.
         */
        data class NavigateToSubscriptionCancelationSuccess(
            val productName: String,
            val productType: ProductType
        ) : Event
        data class NavigateToErrorDialog(
            val errorMessage: String
        ) : Event

        data class NavigateToTransitionToPremierStartSuccess(
            val frozenSubscription: FrozenSubscription
        ) : Event

        data class NavigateToSelectPaymentForGrace(
            val customBillingParams: CustomBillingParams
        ) : Event

        data class NavigateToGracePeriod(
            val productId: String
        ) : Event

        /**
         * Its fields match TariffChangeWarningState, with productId in place of subscriptionId.
         * productId and tariffId are nullable with no default, while the three flags default to
         * false.
         */
        data class NavigateToSubscriptionHandler(
            val productId: String?,
            val tariffId: String?,
            val isAutoPay: Boolean = false,
            val isOpenedByDeeplink: Boolean = false,
            val isForcePassMediaAuthCheck: Boolean = false,
        ) : Event

        data object NavigateToMain : Event
        data object NavigateToCancelTrialConfirm : Event
        data class NavigateToTariffChangeWarning(val subscriptionOfferDescription: String) : Event
        /**
         * Carries a plain tariff list, not the States wrapper that State.tariffs uses.
         */
        data class NavigateToCancelSubscriptions(val tariffs: List<TariffDomainItem>) : Event
        data object NavigateToCancelSubscriptionFail : Event
    }
}
