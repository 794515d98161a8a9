/*
 * Packs many unrelated Consumer bodies into one RxJava Consumer class. The public constructor that
 * is called picks a private classId, and accept switches on it. Each branch casts the stored
 * target, and usually the emitted value, to the types it expects, so a wrong value type throws
 * ClassCastException inside accept rather than at construction. The branches update splash view
 * state, auth and email holders, payment flow, paging, gallery and settings presenters, and
 * subscription error handling.
 */
package gpm.tnt_premier.mvp

import gpm.tnt_premier.data.repository.AuthRepoImpl
import gpm.tnt_premier.domain.entity.api.billing.PurchaseStatus
import gpm.tnt_premier.domain.usecase.PaymentFlowInteractor
import gpm.tnt_premier.domain.usecase.PaymentFlowInteractorConsumer2
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter
import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter
import gpm.tnt_premier.featureBase.pagination.Paginator
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter
import gpm.tnt_premier.features.download.businesslayer.providers.SubscriptionProvider
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.subscriptions.SubscriptionError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody

/**
 * target is held with the type Any, so every branch re-casts it. The value is nullable and is
 * ignored by branches 0, 2 and 10.
 */
class SplashPresenterConsumer0 private constructor(private val classId: Int, private val target: Any ) : io.reactivex.functions.Consumer<Any?> { override fun accept(value: Any?) { when (classId) {
    0 -> ((target as gpm.tnt_premier.mvp.SplashPresenter)).viewState.setState(ProcessingState.None)

    1 -> ((target as AuthRepoImpl)).authHolder.setEmail((value as String))

    // Only PurchaseStatus.SUCCESS finishes the payment. Any other status, null included, requests
    // a purchase, shows the billing flow for hvspId and listens for billing updates. Errors from
    // that listener go to SplashPresenterConsumer3 case 3, which hides progress, reports the error
    // and fails eventPurchase.
    3 -> if ((value as PurchaseStatus?) == PurchaseStatus.SUCCESS) (target as PaymentFlowInteractor).handleSuccessfulPayment(null)
else {
	(target as PaymentFlowInteractor).eventPurchase.request()
    (target as PaymentFlowInteractor).presentationController?.showBillingFlow((target as PaymentFlowInteractor).hvspId)
    with(target as PaymentFlowInteractor) {
        paymentSubscriptionInteractor.getBillingSubscriptionUpdateListener(hvspId).subscribe(PaymentFlowInteractorConsumer2(this, 0), SplashPresenterConsumer3(this)).bind()
    }
}

    // ignoreHeldEmailChange is a one-shot flag: while it is set, exactly one incoming email is
    // dropped and the flag is cleared, so the next email reaches the view.
    4 -> ((target as HvsBindAccountsPresenter)).let{  if (it.ignoreHeldEmailChange) {
            it.ignoreHeldEmailChange = false
            return@let
        }
        it.viewState.setEmail((value as String))
    }

    5 -> {
        (target as PassMediaWebPresenter).errorHandler.handle((value as Throwable))
        (target as PassMediaWebPresenter).credentialHolder.authFromVideo = false
    }

    // The value is an error response body. Code 1402 refreshes the token and code 1401 does an
    // inner logout, and both clear loading afterwards. Other codes show the message. A body that
    // gives no error waits 2500 ms and then runs SplashPresenterConsumer1 case 4, which clears
    // loading and exits.
    6 -> (target as AuthByCodePresenter).let{
        val body = (value as ResponseBody)
        val error = it.mapper.parseJsonIntoError(body)
        if (error != null) {
            when (error.code) {
                1402 -> it.authInteractor.updateTokenThenFunc {
                    it.viewState.setLoading(false)
                }
                1401 -> {
                    it.authInteractor.innerLogoutThenFunc {
                        it.viewState.setLoading(false)
                    }
                }
                else -> {
                    it.viewState.showError(error.message.orEmpty())
                    it.viewState.setLoading(false)
                }
            }
        } else {
            Single.timer(2500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashPresenterConsumer1(it))
        }
    }

    // Hands the throwable to the paginator's current state.
    7 -> (target as Paginator).currentState.fail((value as Throwable))

    8 -> {
        (target as GallerySectionPresenter).errorHandler.handle((value as Throwable))
    }

    // Ends a pull-to-refresh: clears the refreshed tags and hides the spinner.
    9 -> {
        (target as MyPremierPresenter).refreshedTags.clear()
        (target as MyPremierPresenter).viewState.showSwipeRefresh(false)
    }

    10 -> ((target as SettingsPresenter)).updateItems()
    // The wrapped function is invoked and the emitted value is dropped.
    2 -> (target as Function0<*>).invoke()
    // Same code split as branch 6, but both follow-up actions are empty lambdas. Any other error
    // is logged; a null error still logs, as "null code: null".
    11 -> if  ((value as SubscriptionError).error?.code == 1402) {
        (target as SubscriptionProvider).authInteractor.updateTokenThenFunc {}
    } else {
        if ((value as SubscriptionError).error?.code == 1401) {
            (target as SubscriptionProvider).authInteractor.innerLogoutThenFunc {}
        } else {
            SubscriptionProvider.logger.message((value as SubscriptionError).error?.message + " code: " + (value as SubscriptionError).error?.code )
        }
    }

} } constructor(presenter: gpm.tnt_premier.mvp.SplashPresenter) : this(0,presenter)
 /**
  * Constructor overloads tie each target type to one classId. For example, an AuthRepoImpl selects
  * branch 1 and a Function0 selects branch 2.
  */
 constructor(simpleDownload: Function0<*>) : this(2,simpleDownload)
 constructor(repo: AuthRepoImpl) : this(1,repo)
 constructor(interactor: PaymentFlowInteractor) : this(3,interactor)
 constructor(presenter: HvsBindAccountsPresenter) : this(4,presenter)
 constructor(presenter: PassMediaWebPresenter) : this(5,presenter)
 constructor(presenter: AuthByCodePresenter) : this(6,presenter)
 constructor(paginator: Paginator) : this(7,paginator)
 constructor(presenter: GallerySectionPresenter) : this(8,presenter)
 constructor(presenter: MyPremierPresenter) : this(9,presenter)
 constructor(it: SettingsPresenter) : this(10,it)
 constructor(subscriptionProvider: SubscriptionProvider) : this(11,subscriptionProvider)
 }
