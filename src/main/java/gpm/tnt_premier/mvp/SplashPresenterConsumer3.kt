/*
 * One more classId-dispatched RxJava Consumer whose constructor picks the target and the branch
 * that accept runs. Branch 0 completes the splash device update, and branch 3 handles
 * billing-listener failures for SplashPresenterConsumer0's payment flow. The other branches flip
 * flags on interactors and presenters, react to profile changes, apply promo code length limits,
 * and push subscription state into a coroutine ProducerScope or settings items into a view model.
 */
package gpm.tnt_premier.mvp

import android.util.Log
import gpm.tnt_premier.domain.usecase.CdnLogInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.PaymentFlowInteractor
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsPresenter
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter
import gpm.tnt_premier.featureGallery.main.presenters.AbstractVideoListPresenter
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter
import gpm.tnt_premier.featureRoot.presenters.RootPresenter
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionState
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile
import kotlinx.coroutines.channels.ProducerScope

class SplashPresenterConsumer3 private constructor(private val classId: Int, private val target: Any ) : io.reactivex.functions.Consumer<Any?> { override fun accept(value: Any?) { when (classId) {
    0 -> ((target as gpm.tnt_premier.mvp.SplashPresenter)).deviceData.deviceInfoUpdate()

    1 -> {
        (target as CdnLogInteractor).inProcess = false
    }

    // Stores the emitted Boolean as the freemium flag on the credential holder.
    2 -> {
        (target as FreemiumInteractor).credentialHolder.haveFreemiumSubscription = value as Boolean
    }

    // Order matters: progress is hidden, then the controller shows the error, then eventPurchase
    // fails with the throwable's message. The first two steps are skipped when
    // presentationController is null.
    3 -> {
        (target as PaymentFlowInteractor).presentationController?.showProgress(false)
        (target as PaymentFlowInteractor).presentationController?.handleError((value as Throwable))
        (target as PaymentFlowInteractor).eventPurchase.fail((value as Throwable).message)
    }

    // The callback's types are unchecked. It receives the list with null entries removed and null
    // as its second argument.
    4 -> (target as Function2<Any?, Any?, Any?>)
            .invoke((value as List<Any?>).filterNotNull(), null)

    5 -> {
        (target as PassMediaWebPresenter).errorHandler.handle((value as Throwable))
    }

    6 -> ((target as DownloadsDevicesSettingsPresenter)).updateItems()

    7 -> (target as DownloadsSectionPresenter).isRefresh = true

    // Only a profile whose id differs from lastChoosenProfile triggers work: the feed cache is
    // cleared and a refresh is marked. If the presenter is not paused, it reloads at once and
    // clears the flag; while paused, the flag stays set.
    8 -> {
        (target as AbstractVideoListPresenter).let{  if ((value as Profile).id != it.lastChoosenProfile) {
            it.setNeedRefresh(true)
            it.lastChoosenProfile = value.id
            it.feedManager.clearFeedsCache()
            AbstractVideoListPresenter.logger.message("[tech] MainPresenter -> clearFeedsCache")
            if (!it.pause) {
                it.prepareToLoad(true, true)
                it.setNeedRefresh(false)
            }
        } }
    }

    // Because of type erasure, the List<Nothing> cast accepts any list. The spinner then stops and
    // the processing state resets to None.
    9 -> ((target as MySubscriptionsPresenter)).let{
        it.viewState.showItems((value as List<Nothing>))
        it.viewState.showSwipeRefresh(false)
        it.viewState.setProcessingState(ProcessingState.None)
    }

    10 -> (target as MyPremierPresenter).updateProfileInfo()

    // Each bound is converted with toInt(). A null minLength or maxLength leaves the current limit
    // unchanged.
    11 -> ((target as PromoCodePresenter)).let{ presenter ->
        (value as AppConfig).promoCode?.minLength?.let {
            presenter.codeLenMin = it.toInt()
        }
        value.promoCode?.maxLength?.let {
            presenter.codeLenMax = it.toInt()
        }
    }

    // The profile is always stored. It is loaded at once only when a view is attached; otherwise
    // needLoad defers the load.
    12 -> ((target as RootPresenter)).let{  Log.d("ProfilePresenter", "changeProfileObservable")
        it.currentProfile = (value as Profile)
        if(!it.isViewAttached){
            it.needLoad = true
        } else {
            it.onLoadProfile(it.currentProfile)
        }
    }

    // An empty list sends SubscriptionState.Nothing, and any non-empty list sends a Subscription
    // wrapping a plain Any(). offer does not suspend, and its result is ignored.
    13 -> {
        if ((value as List<*>).isEmpty()) {
            (target as ProducerScope<SubscriptionState>).offer(SubscriptionState.Nothing)
        } else {
            (target as ProducerScope<SubscriptionState>).offer(SubscriptionState.Subscription(Any()))
        }
    }

    // Replaces items with the provider's current settings; the emitted value is ignored.
    14 -> ((target as DownloadSettingsViewModel)).items.setValue(
	   (target.downloadSettingsProvider).getSettings())

} } constructor(presenter: PassMediaWebPresenter) : this(5,presenter)
 constructor(it: DownloadsDevicesSettingsPresenter) : this(6,it)
 constructor(downloadsSectionPresenter: DownloadsSectionPresenter) : this(7,downloadsSectionPresenter)
 constructor(presenter: AbstractVideoListPresenter) : this(8,presenter)
 constructor(it: MySubscriptionsPresenter) : this(9,it)
 constructor(it: MyPremierPresenter) : this(10,it)
 constructor(it: PromoCodePresenter) : this(11,it)
 constructor(it: RootPresenter) : this(12,it)
 constructor(downloadSettingsViewModel: DownloadSettingsViewModel) : this(14,downloadSettingsViewModel)
 constructor(presenter: SplashPresenter) : this(0,presenter)
 constructor(interactor: CdnLogInteractor) : this(1,interactor)
 constructor(it: FreemiumInteractor) : this(2,it)
 constructor(interactor: PaymentFlowInteractor) : this(3,interactor)
 constructor(callback: Function2<*, *, *>) : this(4,callback)
 constructor(scope: ProducerScope<*>) : this(13,scope)
 }
