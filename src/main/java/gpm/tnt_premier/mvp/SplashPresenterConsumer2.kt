/*
 * A further classId-dispatched RxJava Consumer. Each constructor stores one target and a branch
 * id, and accept runs that branch with the emitted value cast as needed. The branches cover the
 * splash error state, logout after an auth failure, PassMedia device authorization, refreshes of
 * download, gallery and profile screens, promo code replies, root-screen config reload for
 * unauthorized users, and the About screen data. Branches 3, 4, 6, 9 and 12 ignore the value.
 */
package gpm.tnt_premier.mvp

import android.util.Log
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractorConsumer3
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsPresenter
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter
import gpm.tnt_premier.featureGallery.main.presenters.AbstractVideoListPresenter
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter
import gpm.tnt_premier.featureProfile.profile.presenters.ProfileMenuPresenter
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter
import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenter
import gpm.tnt_premier.featureRoot.presenters.RootPresenter
import gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.newBack.PromoResponse

class SplashPresenterConsumer2 private constructor(private val classId: Int, private val target: Any ) : io.reactivex.functions.Consumer<Any?> { override fun accept(value: Any?) { when (classId) {
    // The throwable becomes the splash ProcessingState through errorHandler.mapInitError, the same
    // mapping used in initApp's error lambda.
    0 -> ((target as gpm.tnt_premier.mvp.SplashPresenter)).viewState.setState(target.errorHandler.mapInitError((value as Throwable)))

    1 -> {
        (value as Throwable).printStackTrace()
        (target as AuthInteractor).innerLogout()
    }

    // The emitted String is the last argument of authDeviceEx; the platform is fixed as "Android".
    // A success goes to AuthInteractorConsumer3, and a failure goes to SplashPresenterConsumer0
    // case 5, which reports the error and resets authFromVideo. The subscription is bound to the
    // presenter.
    2 -> ((target as PassMediaWebPresenter)).let{
        Log.d("URL", "subscribeToPassMediaWebResult")
        val disposable = it.authInteractor
            .authDeviceEx(
                it.deviceData.getDeviceId(),
                "Android",
                it.deviceData.getOsVersionShort(),
                it.deviceData.getDeviceModel(),
                it.deviceData.getDeviceName(),
                it.deviceData.getAppVersion(),
                (value as String)
            )
            .doOnSubscribe { }
            .doOnEvent { _, _ -> }
            .subscribe(AuthInteractorConsumer3(it), SplashPresenterConsumer0(it))
        with(it) { disposable.bind() }
    }

    3 -> ((target as DownloadsQualitySettingsPresenter)).updateItems()

    4 -> ((target as DownloadsSectionPresenter)).delegate.reload()

    // An attached view reloads at once. A detached one only gets the need-refresh flag, so the
    // load is deferred.
    5 -> ((target as AbstractVideoListPresenter)).let{
        when (it.isViewAttached) {
            true -> it.prepareToLoad(false, true)
            false -> it.setNeedRefresh(true)
        }
    }

    // Set-up uses only the presenter's info. PROMO sections hide the header, and only CARDGROUP
    // and TAGS show the arrow. After the view is configured, the paginator refreshes and the
    // freemium status subscription starts.
    6 -> {
        ((target as GallerySectionPresenter)).let{  if (target.info.type == ItemType.PROMO) {
            it.viewState.hideHeader()
        }
        it.viewState.showTitle(target.info.title)
        it.viewState.showArrow(when (target.info.type) {
            ItemType.CARDGROUP, ItemType.TAGS -> true
            else -> false
        })
        it.paginator.refresh()
        it.subscribeToFreemiumSubscriptionStatusObservable()
    }
    }

    // Profiles reload only when the emitted Boolean is true.
    7 -> (target as ProfileMenuPresenter).let{  if ((value as Boolean)) {
            it.updateProfiles()
        }
    }

    // Clears loading, then shows the response message, or a fixed fallback literal when msg is
    // null.
    8 -> ((target as PromoCodePresenter)).let{  it.viewState.setLoading(false)
        it.showDialog((value as PromoResponse).msg ?: "Ошибка")
    }

    9 -> ((target as RestoreSubscriptionsPresenter)).viewState.showProgress(true)

    // Only for unauthorized users: systemArg takes the config's vodType or a default literal,
    // age_lteArg is cleared, and obtainConfig() runs. Authorized users are left unchanged.
    10 -> {
        val _this = (target as RootPresenter)
        if (!_this.authInteractor.isUserAuthorized()) {
            val credentialHolder = _this.credentialHolder
            credentialHolder.systemArg =
                _this.config.apiParams?.vodType ?: "hwi_vod_id"
            credentialHolder.age_lteArg = null
            _this.obtainConfig()
        }
    }

    // The AppConfig is combined with version, credential and device fields in the order the
    // mapper's parameters expect, and the result is sent to the view.
    11 -> {
        (target as AboutPresenter).viewState.setAboutInfo(
            target.mapper.map(
                value as AppConfig,
                target.deviceData.getVersion(),
                target.deviceData.getVersionCode(),
                target.credentialStorage.getSubscriberId(),
                target.credentialStorage.getPassMediaId(),
                target.credentialStorage.getProfileTitle(),
                target.credentialStorage.getProfileID(),
                target.deviceData.getDeviceNameBT(),
                target.deviceData.getDeviceId()
            )
        )
    }

    12 -> {
        (target as DownloadQualitySettingsViewModel).qualityProvider.refresh()
    }

} } constructor(presenter: gpm.tnt_premier.mvp.SplashPresenter) : this(0,presenter)
 /**
  * Overloads tie target types to branch ids; a SplashPresenter selects branch 0.
  */
 constructor(interactor: AuthInteractor) : this(1,interactor)
 constructor(presenter: PassMediaWebPresenter) : this(2,presenter)
 constructor(presenter: DownloadsQualitySettingsPresenter) : this(3,presenter)
 constructor(presenter: DownloadsSectionPresenter) : this(4,presenter)
 constructor(presenter: AbstractVideoListPresenter) : this(5,presenter)
 constructor(presenter: GallerySectionPresenter) : this(6,presenter)
 constructor(presenter: ProfileMenuPresenter) : this(7,presenter)
 constructor(presenter: PromoCodePresenter) : this(8,presenter)
 constructor(presenter: RestoreSubscriptionsPresenter) : this(9,presenter)
 constructor(it: RootPresenter) : this(10,it)
 constructor(it: AboutPresenter) : this(11,it)
 constructor(downloadQualitySettingsViewModel: DownloadQualitySettingsViewModel) : this(12,downloadQualitySettingsViewModel)

}
