/*
 * Drives the single-subscription screen. At construction it may redirect to the age restriction
 * screen, hands the configured hvspId to PaymentFlowInteractor, and registers a presentation
 * controller whose callbacks update the view, send metrica events and open info dialogs. On first
 * view attach it fills the view from config.singleSubscription, queries billing details to choose
 * the pay button text, and subscribes to payment status changes. The dialog tags "error" and
 * "success" set by the controller are what the dialog-button handlers check, and only "success"
 * closes the screen. onDestroy destroys billingFlow and releases paymentInteractor.
 */
package gpm.tnt_premier.featureSingleSubscription.presenters

import android.content.Context

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.businesslayer.analytics.events.SubPopupOpen
import gpm.tnt_premier.businesslayer.analytics.events.SubPopupTap
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.domain.usecase.PaymentFlowInteractor
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor
import gpm.tnt_premier.featureBase.billing.BillingFlow
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSingleSubscription.R
import gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

import one.premier.features.billing.businesslayer.managers.IBillingManager
import one.premier.features.billing.businesslayer.models.Period
import one.premier.features.billing.businesslayer.models.SubscriptionDetails

import toothpick.Scope
import toothpick.Toothpick

/**
 * Every viewState call goes through the Moxy view state built by
 * SingleSubscriptionPresenter$$ViewStateProvider.
 */
@InjectViewState
class SingleSubscriptionPresenter @Inject constructor(
    @LocalRouter private val localRouter: RouterWrapper,
    authInteractor: AuthInteractor,
    private val router: RouterWrapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val configInteractor: ConfigInteractor,
    private val subscriptionDescriptionsMapper: SubscriptionDescriptionsMapper,
    private val paymentInteractor: PaymentFlowInteractor,
    private val paymentSubscriptionInteractor: PaymentSubscriptionInteractor,
    private val billingFlow: BillingFlow,
    private val metricaInteractor: MetricaInteractor,
    val credentialHolder : CredentialHolder,
) : BasePresenter<SingleSubscriptionView>() {

    val config: AppConfig by lazy { configInteractor.config }
    /**
     * Stays "UNKNOWN" unless setSourceScreen runs before the first view attach, where it is sent
     * with SubPopupOpen.
     */
    var fromScreen = "UNKNOWN"
    private var diScope: Scope

    init {
        // The manager and context delegates below resolve their instances from this scope.
        diScope = Toothpick.openScope("app scope")

        // After this redirect, init carries on and still sets up the payment flow.
        if(!credentialHolder.isChosenMainProfile()){
            router.navigateTo(FeatureScreen.AgeRestrictionScreen("film"))
        }

        // A missing single subscription or hvspId becomes an empty string. onFirstViewAttach and
        // onClickPay use the same fallback.
        val ssid = config.singleSubscription?.hvspId ?: ""

        paymentInteractor.setHvspId(ssid)
        paymentInteractor.setPresentationController(object :
            PaymentFlowInteractor.PresentationController {
            override fun showBillingFlow(hvspId: String) {
                metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.OpenPayment)

                viewState.startPaymentFlow(hvspId, "subs")
            }

            override fun showProgress(isShow: Boolean) {
                viewState.showPaymentProgress(isShow)
            }

            override fun showErrorDialog(error: Throwable) {
                metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.PaymentError)
                // errorHandler turns the error into text, which is shown in a dialog tagged
                // "error". Either dialog button closes that dialog without leaving the screen.
                errorHandler.handle(error) { errorText: String ->
                    localRouter.openDialog(
                        FeatureScreen.InfoDialogFeatureScreen(
                            resourceManager.getString(R.string.error),
                            errorText,
                            resourceManager.getString(R.string.ok)
                        ), "error"
                    )
                }
            }

            // Unlike showErrorDialog, this callback opens no dialog of its own and only passes the
            // error to errorHandler.
            override fun handleError(error: Throwable) {
                metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.PaymentError)
                errorHandler.handle(error)
            }

            override fun showSuccessDialog() {
                viewState.setSuccesResult()
                metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.PaymentSuccess)
                // Texts from config.subscriptions.payment take priority over the string resources.
                // The "success" tag makes either dialog button exit the screen.
                localRouter.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(
                        null,
                        config.subscriptions?.payment?.successText
                            ?: resourceManager.getString(R.string.payment_subscription_success),
                        config.subscriptions?.payment?.successOk
                            ?: resourceManager.getString(R.string.ok),
                        null,
                        false
                    ), "success"
                )
            }

            override fun exit() {
                router.exit()
            }
        })
    }

    /**
     * Resolved from the app scope on first use, which is the querySkuDetails call in
     * onFirstViewAttach.
     */
    private val manager by lazy { diScope.getInstance(IBillingManager::class.java) }

    private val context by lazy { diScope.getInstance(Context::class.java) }

    override fun onDestroy() {
        super.onDestroy()

        billingFlow.destroy()

        paymentInteractor.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setImageLogo(config.content?.logoUrl ?: "")

        config.singleSubscription?.let { singleSubscription ->
            viewState.setImagePreview(singleSubscription.imagePreview ?: "")
            viewState.setTitle(singleSubscription.title ?: "")
            viewState.setPaymentDescription(singleSubscription.paymentDescription ?: "")
            viewState.setUsageDescription(singleSubscription.usageDescription ?: "")

            viewState.setSubscriptionDescriptions(
                subscriptionDescriptionsMapper.toView(singleSubscription)
            )
        }

        // Progress stays visible until the querySkuDetails callback hides it. The callback hides
        // it whether or not an error was returned.
        viewState.showPaymentProgress(true)

        manager.querySkuDetails(config.singleSubscription?.hvspId ?: "") { result: SubscriptionDetails?, error: Throwable? ->
            var priceButtonText: String = ""

            // The error argument is not inspected. A null result or a result without a trial
            // period falls back to btnPayment, or to "" when that is missing. With a trial, the
            // text is the period description, two spaces, then the free label.
            result?.trialPeriod?.let { trialPeriod ->
                    priceButtonText = getTrialPeriodText(trialPeriod)

            } ?: run {
                priceButtonText = config.singleSubscription?.btnPayment ?: ""
            }

            viewState.setBtnPaymentTitle(priceButtonText)

            viewState.showPaymentProgress(false)
        }

        // Sends whatever fromScreen held at the moment of the first attach.
        SubPopupOpen(
            config.singleSubscription?.hvspId ?: "",
            fromScreen
        ).send()
        metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.Open)

        // Each emitted status goes to a new PaymentStatusConsumer that holds this presenter, and
        // the resulting subscription is handed to bind.
        bind(
            paymentSubscriptionInteractor.getSubscriptionPaymentStatusListener()
                .subscribe(PaymentStatusConsumer(this))
        )
    }

    /**
     * Adds no behaviour of its own: accept simply delegates to CommonPaymentStatusConsumer.
     */
    class PaymentStatusConsumer(view: SingleSubscriptionPresenter) :
        CommonPaymentStatusConsumer<SingleSubscriptionPresenter>(view){

        override fun accept(status: PaymentStatus) {
            super.accept(status)
        }

    }

    // Trial period description followed by the "free" label
    private fun getTrialPeriodText(period: Period): String =
        period.describe(context) + "  " + context?.getString(R.string.free_label)

    /**
     * Must be called before the first view attach for the value to reach the SubPopupOpen event.
     */
    fun setSourceScreen(screen: String) {
        fromScreen = screen
    }

    /**
     * Opens the agreement link in the browser screen, tinted with the primary colour resource.
     */
    fun onClickLink(link: String) {
        metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.ClickAgreement)
        router.navigateToBrowser(
            FeatureScreen.BrowserFeatureScreen(
                link,
                resourceManager.getColor(R.color.color_primary)
            )
        )
    }

    /**
     * Sends the tap analytics before starting the payment flow configured in init. Results arrive
     * through the presentation controller callbacks.
     */
    fun onClickPay() {
        val ssid = config.singleSubscription?.hvspId ?: ""
        SubPopupTap(ssid).send()
        metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.ClickPay)

        paymentInteractor.startPaymentFlow()

    }

    /**
     * Exits only when the tag is "success". The Successful status report runs for every tag.
     */
    fun onClickPositiveDialogBtn(tag: String, data: Any?) {
        localRouter.closeDialog(tag)
        if (tag == "success") router.exit()

        paymentSubscriptionInteractor.reportChangePaymentSubscriptionStatus(PaymentStatus.Successful("tag"))
    }

    /**
     * Closes the dialog the same way as the positive button but reports no payment status.
     */
    fun onClickNegativeDialogBtn(tag: String, data: Any?) {
        localRouter.closeDialog(tag)
        if (tag == "success") router.exit()
    }

    /**
     * Clears the pay-from-live flag and cancels any running payment before leaving the screen.
     */
    fun onClickBack() {
        credentialHolder.setPayFlowFromLive(false)
        metricaInteractor.sendEvent(MetricaEvent.SingleSubscription.ClickClose)
        paymentInteractor.cancel()
        router.exit()
    }
}
