/*
 * Runs the payment screen as a redux-style store. Each action first passes through actionAnalytics
 * in the overridden dispatch, then goes to the base class, which was built with MainPaymentReducer
 * and a default PaymentState. The init block registers twenty-two middlewares, one per action
 * class, and gives each one this as its dispatcher, so any action a middleware emits comes back
 * through the same dispatch and analytics step. Five middlewares share one Polling instance, and
 * seven share viewModelScope, so coroutine work they launch there is cancelled when the ViewModel
 * is cleared. Clearing also drops the cached tariff held by subscriptionStore.
 */
package one.premier.feature.payment.impl.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider

import one.premier.base.redux.viewmodels.BaseReduxViewModel
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.analytics.ActionAnalytics
import one.premier.feature.payment.impl.presentation.mapper.PayMethodsMapperUI
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentHandlerRegistry
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.AuthCompletedMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.AutoPayMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.ChangingProfileCompletedMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.CheckExistSubscriptionsMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.CheckRestrictionsMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.CheckoutStateMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.ConfirmationErrorMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PaymentMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PreparePaymentDataMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.QrActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.RestoreSubscriptionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.SavedCardMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.ScrollMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.SideEffectMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.UpdateSubscriptionsAfterSubscribeMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.FocusUIActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.LifecycleScreenMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.NewCardTvUIActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.OnSupportClickedUIActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.PayMethodUIActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.PaymentFinishedUIActionMiddleware
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.PrepareScreenUIActionMiddleware
import one.premier.feature.payment.impl.presentation.reducer.MainPaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.logging.LoggingFeature
import one.premier.qrcode.QrCodeFeature

/**
 * Some parameters, such as paymentArgs, paymentPolling, paymentHandlerRegistry and
 * payMethodsMapperUI, are never stored in fields. They are used only inside init and are captured
 * by the middlewares built there. paymentArgs may be null and is passed on unchanged to every
 * middleware that takes it.
 */
internal class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    paymentArgs: PaymentArgs?,
    paymentFeature: PaymentFeature,
    paymentPolling: Polling,
    paymentHandlerRegistry: PaymentHandlerRegistry,
    paymentSubscriptionFeature: PaymentSubscriptionFeature,
    payMethodsMapperUI: PayMethodsMapperUI,
    qrCodeFeature: QrCodeFeature,
    configProvider: IAppConfigProvider,
    actionAnalytics: ActionAnalytics,
    subscriptionStore: SubscriptionStore,
    deviceInfoFeature: DeviceInfoFeature,
    loggingFeature: LoggingFeature,
) : BaseReduxViewModel<PaymentState, PaymentAction, SideEffect>(
    reducer = MainPaymentReducer(),
    savedStateHandle = savedStateHandle,
    initialState = PaymentState(),
) {

    /**
     * These fields hold the injected collaborators. Inside init, the bare names refer to the
     * constructor parameters, which shadow these fields, so the middlewares receive the parameters
     * directly rather than the fields.
     */
    private val paymentFeature: PaymentFeature
    private val paymentSubscriptionFeature: PaymentSubscriptionFeature
    private val qrCodeFeature: QrCodeFeature
    /**
     * This field is named differently from its parameter, configProvider, and QrActionMiddleware
     * receives that parameter.
     */
    private val appConfigProvider: IAppConfigProvider
    private val actionAnalytics: ActionAnalytics
    private val subscriptionStore: SubscriptionStore
    private val deviceInfoFeature: DeviceInfoFeature
    private val loggingFeature: LoggingFeature

    /**
     * The fields are assigned before any middleware is built with this as its dispatcher, so
     * actionAnalytics is already set whenever the overridden dispatch runs.
     */
    init {
        this.paymentFeature = paymentFeature
        this.paymentSubscriptionFeature = paymentSubscriptionFeature
        this.qrCodeFeature = qrCodeFeature
        this.appConfigProvider = configProvider
        this.actionAnalytics = actionAnalytics
        this.subscriptionStore = subscriptionStore
        this.deviceInfoFeature = deviceInfoFeature
        this.loggingFeature = loggingFeature

        // Registration is keyed by action class, and each class appears only once below. The
        // screen-opened middleware gets the possibly null paymentArgs and the shared Polling.
        addMiddleware(PaymentUIAction.ScreenOpened::class,
            PrepareScreenUIActionMiddleware(
                dispatcher = this,
                paymentArgs = paymentArgs,
                paymentPolling = paymentPolling
            )
        )

        // shouldSkipSuccessScreen is true only when all three parts are present and
        // skipSuccessScreen is true. A null paymentArgs, a null customBillingParams, or a null or
        // false flag all give false; for example, args with customBillingParams = null yield
        // false. this.viewModelScope here is the same scope that other registrations pass as
        // viewModelScope.
        addMiddleware(
            actionClass = PaymentFeatureAction.Pay::class,
            middleware = PaymentMiddleware(
                dispatcher = this,
                shouldSkipSuccessScreen = paymentArgs?.customBillingParams?.skipSuccessScreen == true,
                scope = this.viewModelScope,
                paymentPolling = paymentPolling,
                paymentHandlerRegistry = paymentHandlerRegistry,
                deviceInfoFeature = deviceInfoFeature,
                loggingFeature = loggingFeature
            )
        )

        // Besides the dispatcher, this middleware and the focus middleware below are given no
        // other dependency.
        addMiddleware(
            actionClass = PaymentUIAction.CardActions::class,
            middleware = NewCardTvUIActionMiddleware(
                dispatcher = this
            )
        )

        addMiddleware(
            actionClass = PaymentUIAction.Focus::class,
            middleware = FocusUIActionMiddleware(
                dispatcher = this
            )
        )

        // PaymentUIAction.Pay and PaymentFeatureAction.Pay are distinct classes, so registering by
        // class keeps the UI tap and the feature-level payment on separate middlewares. This one
        // also receives deviceInfoFeature.
        addMiddleware(
            actionClass = PaymentUIAction.Pay::class,
            middleware = PayMethodUIActionMiddleware(
                dispatcher = this,
                deviceInfoFeature = deviceInfoFeature
            )
        )

        // Lifecycle events reach the same Polling object that the payment, confirmation-error and
        // finish middlewares use, so anything this middleware does to polling is seen by all of
        // them.
        addMiddleware(
            actionClass = PaymentUIAction.Lifecycle::class,
            middleware = LifecycleScreenMiddleware(
                dispatcher = this,
                polling = paymentPolling,
                deviceInfoFeature = deviceInfoFeature
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.SavedCards::class,
            middleware = SavedCardMiddleware(
                dispatcher = this
            ),
        )

        // Besides the scope and qrCodeFeature, this middleware takes the configProvider parameter.
        addMiddleware(
            actionClass = PaymentFeatureAction.Qr::class,
            middleware = QrActionMiddleware(
                dispatcher = this,
                scope = viewModelScope,
                qrCodeFeature = qrCodeFeature,
                configProvider = configProvider,
            )
        )

        // Side effects are dispatched as PaymentFeatureAction.PaymentSideEffect and handled by
        // this middleware, which gets only the dispatcher.
        addMiddleware(
            actionClass = PaymentFeatureAction.PaymentSideEffect::class,
            middleware = SideEffectMiddleware(
                dispatcher = this
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.NewCheckoutState::class,
            middleware = CheckoutStateMiddleware(
                dispatcher = this
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.Scroll::class,
            middleware = ScrollMiddleware(
                dispatcher = this
            )
        )

        // The confirmation-error middleware also holds the shared Polling, so it works on the same
        // polling instance as the payment flow.
        addMiddleware(
            actionClass = PaymentFeatureAction.ConfirmationError::class,
            middleware = ConfirmationErrorMiddleware(
                dispatcher = this,
                paymentPolling = paymentPolling,
            )
        )

        // The finish middleware combines the shared Polling, viewModelScope and paymentFeature, so
        // work it launches in that scope is cancelled along with the ViewModel.
        addMiddleware(
            actionClass = PaymentUIAction.PaymentFinished::class,
            middleware = PaymentFinishedUIActionMiddleware(
                dispatcher = this,
                polling = paymentPolling,
                scope = viewModelScope,
                paymentFeature = paymentFeature
            )
        )

        addMiddleware(
            actionClass = PaymentUIAction.OnSupportClicked::class,
            middleware = OnSupportClickedUIActionMiddleware(
                dispatcher = this,
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.AutoPay::class,
            middleware = AutoPayMiddleware(
                dispatcher = this
            )
        )

        // Restriction and existing-subscription checks both receive the raw paymentArgs, which may
        // be null; only the existing-subscription check also gets viewModelScope.
        addMiddleware(
            actionClass = PaymentFeatureAction.CheckRestrictions::class,
            middleware = CheckRestrictionsMiddleware(
                dispatcher = this,
                paymentArgs = paymentArgs,
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.CheckExistSubscriptions::class,
            middleware = CheckExistSubscriptionsMiddleware(
                dispatcher = this,
                paymentArgs = paymentArgs,
                scope = viewModelScope,
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.RestoreSubscription::class,
            middleware = RestoreSubscriptionMiddleware(
                dispatcher = this,
                scope = viewModelScope,
            )
        )

        // PreparePaymentData is the only middleware given paymentSubscriptionFeature and
        // payMethodsMapperUI, and it also takes paymentArgs, paymentFeature, deviceInfoFeature and
        // the scope.
        addMiddleware(
            actionClass = PaymentFeatureAction.PreparePaymentData::class,
            middleware = PreparePaymentDataMiddleware(
                dispatcher = this,
                scope = viewModelScope,
                paymentArgs = paymentArgs,
                paymentSubscriptionFeature = paymentSubscriptionFeature,
                paymentFeature = paymentFeature,
                payMethodsMapperUI = payMethodsMapperUI,
                deviceInfoFeature = deviceInfoFeature,
            )
        )

        // The profile-change and auth completion middlewares get only the dispatcher.
        addMiddleware(
            actionClass = PaymentFeatureAction.ChangingProfileCompleted::class,
            middleware = ChangingProfileCompletedMiddleware(
                dispatcher = this,
            )
        )

        addMiddleware(
            actionClass = PaymentFeatureAction.AuthCompleted::class,
            middleware = AuthCompletedMiddleware(
                dispatcher = this,
            )
        )

        // This last registration gets viewModelScope as well, so subscription refreshes it starts
        // in that scope end when the ViewModel is cleared.
        addMiddleware(
            actionClass = PaymentFeatureAction.UpdateSubscriptionsAfterSubscribe::class,
            middleware = UpdateSubscriptionsAfterSubscribeMiddleware(
                dispatcher = this,
                scope = viewModelScope,
            )
        )
    }

    /**
     * Every action, whether from the UI or from a middleware, goes through
     * actionAnalytics.processAction first. What it returns, not the original action, is what
     * reaches the base dispatch. The state is handed over as a function reading the current value.
     */
    override fun dispatch(action: PaymentAction) {
        // The lambda reads stateValue when processAction calls it, not when dispatch is entered.
        super.dispatch(action = actionAnalytics.processAction({ stateValue }, action))
    }

    override fun onCleared() {
        super.onCleared()
        // This runs after the base cleanup, and only when the ViewModel is cleared, so the cached
        // tariff survives for the whole screen session.
        subscriptionStore.clearCachedTariff()
    }
}
