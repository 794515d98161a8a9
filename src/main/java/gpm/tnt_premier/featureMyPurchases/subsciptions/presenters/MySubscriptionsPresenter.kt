/*
 * Presenter for the user's subscriptions screen. It loads subscriptions and available products
 * together, maps them into list items and shows them. If loading fails, it reads a subscription
 * error code and either refreshes the token or logs out, then loads again, or else shows an error
 * state. It reloads whenever the account changes and after a successful payment. The view sends
 * cancel, buy, refresh, back and error-retry actions here.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.presenters

import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureMyPurchases.subsciptions.mappers.MySubscriptionsMapper
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.businesslayer.analytics.events.AfInitiatedCheckout
import gpm.tnt_premier.navigation.businesslayer.analytics.events.SubCancelTap
import gpm.tnt_premier.navigation.models.CancelSubscriptionParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@InjectViewState
class MySubscriptionsPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val router: RouterWrapper,
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val subscriptionsInteractor: SubscriptionsInteractor,
    private val mySubscriptionsMapper: MySubscriptionsMapper,
    private val authInteractor: AuthInteractor,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor
) : BasePresenter<MySubscriptionsView>(), ResourceManager by resourceManager {
    /**
     * Set to true by a successful payment status, and read in attachView to decide whether to
     * reload on the next attach.
     */
    private var isNeedUpdateSubscriptions = false

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each account change reloads the list; errors from this stream go to errorHandler instead
        // of the list's error state.
        val authDisposable = authInteractor.accountChangeObservable
            .subscribe({
                fetchActiveSubscriptionsAndShow(false)
            }, {
                errorHandler.handle(it)
            })
        authDisposable.bind()

        // First load, made right after the account subscription is set up.
        fetchActiveSubscriptionsAndShow(false)

        // Only PaymentStatus.Successful marks the list as stale; the reload itself waits for the
        // next attachView.
        paymentSubscriptionInteractor.getSubscriptionPaymentStatusListener().subscribe {
            if (it is PaymentStatus.Successful) {
                isNeedUpdateSubscriptions = true
            }
        }.bind()
    }

    fun fetchActiveSubscriptionsAndShow(isRefresh: Boolean) {
        // zip waits for both requests and fails if either fails, so a partial list is never shown.
        // Purchases are turned into the response shape before the mapper joins them with the
        // available-products map.
        val disposable = Single.zip(
            subscriptionsInteractor.getUmaPaySubscriptions(),
            subscriptionsInteractor.getUmaAvailableProducts(),
            { subscriptionList, availableMap ->
                mySubscriptionsMapper.mapServerResponse(subscriptionList.map { it.toPurchaseResponse() }, availableMap)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showItems(it)
            }, {
                // The zip failure carries no code, so the code is read separately. The original
                // failure `it` is still what the else branch reports.
                subscriptionsInteractor.getSubscriptionError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ subscriptionError ->
                        // 1402: refresh the token and retry; 1401: log out and retry
                        when (subscriptionError?.error?.code) {
                            // The retry calls this method again with the same isRefresh, so it
                            // runs the full zip and error handling again.
                            1402 -> {
                                authInteractor.updateTokenThenFunc {
                                    fetchActiveSubscriptionsAndShow(isRefresh)
                                }
                            }
                            // Here the retry runs after an inner logout instead of a token update.
                            1401 -> {
                                authInteractor.innerLogoutThenFunc {
                                    fetchActiveSubscriptionsAndShow(isRefresh)
                                }
                            }
                            else -> {
                                logger.message("${subscriptionError.error?.message} code: ${subscriptionError.error?.code}")
                                // The state is set to None before the mapped error state, so the
                                // view always gets the error as a new state change.
                                viewState.showSwipeRefresh(false)
                                viewState.setProcessingState(ProcessingState.None)
                                errorHandler.handle(it)
                                viewState.setProcessingState(errorHandler.mapInitError(it))
                            }
                        }
                    }, { error ->
                        viewState.showSwipeRefresh(false)
                        viewState.setProcessingState(ProcessingState.None)
                        errorHandler.handle(error)
                        viewState.setProcessingState(errorHandler.mapInitError(error))
                    })
            })
        disposable.bind()
    }

    fun onItemCancelClick(item: MySubscriptionItem) {
        // A null productId is sent as an empty string.
        SubCancelTap(item.productId ?: "").send()
        // The cancel info from config goes to the dialog as JSON; it is null when the config has
        // no such info.
        val configString = configInteractor.config.cancelSubscriptionInfo?.let { Gson().toJson(it) }

        // Only the exact value "GOOGLE" goes to the Google account page; any other system, null
        // included, opens the cancel dialog on the local router.
        if(item.system == "GOOGLE") {
            viewState.openGoogleAccountSubscriptions()
        } else {
            localRouter.openDialog(
                FeatureScreen.CancelSubscriptionDialogScreen(
                    CancelSubscriptionParams(
                        item.system,
                        configString
                    )
                ), "CancelSubscriptionDialogScreen"
            )
        }
    }

    fun onRefresh() {
        fetchActiveSubscriptionsAndShow(
            isRefresh = true
        )
    }

    fun onItemBuyClick(item: MySubscriptionItem) {
        AfInitiatedCheckout("menu_subscriptions").send()
        // Opens the purchase dialog with a null first argument and the same "menu_subscriptions"
        // source as the analytics event; the clicked item is not passed.
        router.openDialog(
            FeatureScreen.SubscriptionDialogFeatureScreen(
                null,
                "menu_subscriptions"
            ), ""
        )
    }

    /**
     * attachView runs on every attach, not just the first, which lets a payment made on another
     * screen show up on return.
     */
    override fun attachView(view: MySubscriptionsView) {
        super.attachView(view)

        if (isNeedUpdateSubscriptions) {
            fetchActiveSubscriptionsAndShow(false)
        }
    }

    fun onErrorAction(action: ProcessingState.Error.Action) {
        // An error-state retry reloads as a normal load, not a pull-to-refresh.
        errorHandler.onErrorAction(action,
            { fetchActiveSubscriptionsAndShow(false) }
        )
    }

    companion object {
        /**
         * Kept in the companion object, so all instances of the presenter share one logger tagged
         * with its name.
         */
        val logger: AbstractLog = Logger.createLogger("MySubscriptionsPresenter")
    }
}

/**
 * The mapper reads the purchase list of the subscriptions endpoint in its response shape; the same
 * fields, by name. Purchase carries no recurring-payment flag, so that one stays null.
 */
private fun Purchase.toPurchaseResponse() = SubscriptionsPurchaseResponse(
    expired = expired,
    billingPeriodExpired = billingPeriodExpired,
    id = id,
    productId = productId,
    system = system?.name,
    trial = trial,
    source = source,
)
