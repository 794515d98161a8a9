/*
 * Another classId-dispatched RxJava Consumer: the chosen constructor fixes the branch and the
 * target, and accept casts the emitted value as that branch requires. Branch 0 repeats the splash
 * success handling for an AppConfig value: freemium sync, the force-update check and the
 * conditional device update. The other branches handle auth email updates, error reporting for
 * several presenters, the FAQ link, download settings refresh and the SMS-auth subscription state.
 */
package gpm.tnt_premier.mvp

import gpm.tnt_premier.data.repository.AuthRepoImpl
import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter
import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter
import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.help.presenters.HelpPresenter
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import io.reactivex.schedulers.Schedulers

class SplashPresenterConsumer1 private constructor(private val classId: Int, private val target: Any ) : io.reactivex.functions.Consumer<Any?> { override fun accept(value: Any?) { when (classId) {
    // Logic matches SplashPresenter.initApp's success lambda. A null forceUpdate or
    // minVersionMobile leads to appUpToDate(), and missing dialog texts become empty strings
    // through orEmpty().
    0 -> ((target as gpm.tnt_premier.mvp.SplashPresenter)).let{  it.freemiumInteractor.syncUmaFreemiumSubscriptionStatus()
        (value as AppConfig).forceUpdate?.minVersionMobile?.let { minVersionMobile ->
            if (it.versionInteractor.isNeedUpdate(it.deviceData.getAppVersion(), minVersionMobile)) {
                it.router.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(
                        title = value?.forceUpdate?.updateTitle.orEmpty(),
                        text = value?.forceUpdate?.updateDescription.orEmpty(),
                        positiveButtonText = value?.forceUpdate?.positiveButtonText.orEmpty(),
                        negativeButtonText = value?.forceUpdate?.negativeButtonText.orEmpty(),
                        needIcon = false,
                    ),
                    SplashPresenter.UPDATE_DIALOG_TAG,
                )
            } else {
                it.viewState.appUpToDate()
            }
        } ?: run {
            it.viewState.appUpToDate()
        }
        // On success, SplashPresenterConsumer3 case 0 calls deviceInfoUpdate(). A failure is only
        // printed.
        if (it.deviceData.isDeviceInfoChanged() && it.authInteractor.isUserAuthorized()) {
            val disposable = it.authInteractor
                .deviceUpdate(
                    it.deviceData.getDeviceId(),
                    it.deviceData.getOsVersion(),
                    it.deviceData.getDeviceModel(),
                    it.deviceData.getDeviceNameBT(),
                    it.deviceData.getAppVersion(),
                    ""
                )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(gpm.tnt_premier.mvp.SplashPresenterConsumer3(it), Throwable::printStackTrace)
            // bind() is called inside with(it) so that it resolves against the presenter, which
            // ties the disposable to the presenter's lifecycle.
            with(it) { disposable.bind() }
        }
    }

    1 -> ((target as AuthRepoImpl)).authHolder.setEmail((value as String))

    3 -> {
        (target as HvsBindAccountsPresenter).errorHandler.handle((value as Throwable))
    }

    // Clears loading, then leaves the screen. SplashPresenterConsumer0 case 6 reaches this branch
    // after its 2500 ms delay.
    4 -> ((target as AuthByCodePresenter)).let{  it.viewState.setLoading(false)
        it.router.exit()
    }

    5 -> {
        (target as AddDownloadPresenter).errorHandler.handle((value as Throwable))
    }

    6 -> ((target as MySubscriptionsPresenter)).let{  it.errorHandler.handle((value as Throwable))
    }

    // The error is shown twice, once through the view and once through showDialog. A throwable
    // with no localized message falls back to the fixed literal.
    7 -> ((target as PromoCodePresenter)).let{  it.viewState.setLoading(false)
        it.viewState.showError(it.errorHandler.handleWithMessage((value as Throwable)))
        it.showDialog(value.localizedMessage ?: "Ошибка")
    }

    // With no faq block or a null faqUrl, nothing opens. Otherwise the URL opens in the browser
    // screen tinted with color_primary.
    8 -> {
        (value as AppConfig).faq?.faqUrl?.let {
            (target as HelpPresenter).router.navigateToBrowser(
                FeatureScreen.BrowserFeatureScreen(
                    it,
                    (target as HelpPresenter).resourceManager.getColor(R.color.color_primary)
                )
            )
        }
    }

    9 -> (target as DownloadDeviceSettingsViewModel).let{  it.updateItems()
    }

    // Only PaymentStatus.Successful moves the flow to UserSubscribed; any other status is ignored.
    10 -> if (value is PaymentStatus.Successful)
        (target as SmsAuthViewModel).moveToState(SmsAuthViewModel.AuthState.UserSubscribed)

    // Invokes the wrapped function and ignores the emitted value.
    2 -> (target as Function0<*>).invoke()

} } constructor(presenter: gpm.tnt_premier.mvp.SplashPresenter) : this(0,presenter)
 /**
  * Overloads map target types to branch ids; a SplashPresenter argument selects branch 0.
  */
 constructor(simpleDownload: Function0<*>) : this(2,simpleDownload)
 constructor(repo: AuthRepoImpl) : this(1,repo)
 constructor(presenter: HvsBindAccountsPresenter) : this(3,presenter)
 constructor(presenter: AuthByCodePresenter) : this(4,presenter)
 constructor(presenter: MySubscriptionsPresenter) : this(6,presenter)
 constructor(presenter: PromoCodePresenter) : this(7,presenter)
 constructor(presenter: HelpPresenter) : this(8,presenter)
 constructor(it: DownloadDeviceSettingsViewModel) : this(9,it)
 constructor(viewModel: SmsAuthViewModel) : this(10,viewModel)
 }
