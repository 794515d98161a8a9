/*
 * Decides whether a channel can play by checking its access, then either finishes loading, starts
 * a purchase or shows a subscription dialog. requestStream is the entry point. It is called again
 * when the watched state flow emits, after a successful activity result, from the error-handler
 * retry and from the ERROR dialog button. Access results go to handleResult and failures go to
 * handleError. Both can end in showSubscriptionDialog, whose buttons come back through
 * onDialogButton and onDialogClosed.
 */
package gpm.tnt_premier.featureumaplayback.presenters

import access.AccessResult
import account.AccountManager
import analytics.ClickEvent
import analytics.SubscriptionPopupEvent
import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import channels.ChannelLoader
import di.DataSourceProvider
import gpm.tnt_premier.domainRefactoring.mediators.ageConfirm.AgeConfirmMediator
import gpm.tnt_premier.featurebase.errors.ErrorHandler
import gpm.tnt_premier.featureumaplayback.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import models.ChannelDetailResponse
import models.DialogType
import mvp.BasePresenter
import params.PlayerSettings
import playback.PlaybackErrors
import resources.AppResources

class UmaPlayerPresenter @Inject constructor(
    view: PlayerConfig,
    private val channelParams: PlayerSettings,
    private val ageConfirmMediator: AgeConfirmMediator,
    private val errorHandler: ErrorHandler,
    private val resourceManager: AppResources
) : BasePresenter<PlayerConfig>(view) {

    /**
     * Resolved lazily from DataSourceProvider on first access, then reused for the presenter's
     * lifetime.
     */
    private val playbackInteractor by lazy { DataSourceProvider.get(null, AccountManager::class.java) }
    private val channelLoader by lazy { DataSourceProvider.get(null, ChannelLoader::class.java) }

    /**
     * Read by the age check and by the subscription dialog. While it is null, the purchasable
     * dialog branch shows nothing.
     */
    private var currentChannel : ChannelDetailResponse? = null

    private fun requestStream() {
        view?.setLoading(true)

        // A null rating skips the age gate below entirely.
        val id = channelParams.getAgeRating()?.toInt()

        // Playback is refused without an access request only when all three hold: a rating exists,
        // canPurchase is false and the mediator reports no confirmation required.
        if (id != null && !playbackInteractor.canPurchase() && !ageConfirmMediator.isAgeConfirmRequired(id, currentChannel)) {
            view?.showErrorState()
            return
        }

        // If the callback gets data, the error is ignored. If both are null, nothing happens and
        // the loading indicator stays on.
        channelLoader.loadAccess(channelParams.getChannelId()) { data, error ->
            if (data != null) {
                handleResult(data)
            } else if (error != null) {
                handleError(error)
            }
        }
    }

    private fun handleResult(result: AccessResult) {
        // Restriction blocks only the direct purchase. A restricted user falls through to the
        // subscription checks.
        if (result.isPurchaseRequired() && !playbackInteractor.isRestricted()) {
            view?.startPurchase(result.getProductId(), channelParams.getPurchaseSource())
        } else if (result.isSubscriptionAvailable() == true) {
            if (playbackInteractor.getPurchases().isPurchased(result.getProductId())) {
                view?.setLoading(false)
                view?.finishLoading()
            } else {
                // A null product id shows no dialog, and loading is not turned off in that case.
                result.getProductId()?.let { productId -> showSubscriptionDialog(productId) }
            }
        } else {
            view?.setLoading(false)
            view?.finishLoading()
        }
    }

    /**
     * Only AccessDenied errors are inspected for purchase or subscription handling. Every other
     * throwable goes straight to the error handler.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is PlaybackErrors.AccessDenied) {
            if (throwable.isPurchaseRequired() && !playbackInteractor.isRestricted()) {
                view?.startPurchase(throwable.getProductId(), channelParams.getPurchaseSource())
            } else if (throwable.isSubscriptionAvailable() && playbackInteractor.getPurchases().isPurchased(throwable.getProductId() ?: "")) {
                throwable.getProductId()?.let { productId -> showSubscriptionDialog(productId) }
            } else {
                // The retry lambda reruns the whole flow, age gate included.
                errorHandler.mapErrorToMessage(throwable) { requestStream() }
            }
        } else {
            errorHandler.mapErrorToMessage(throwable) { requestStream() }
        }
    }

    /**
     * Users who can purchase get the channel's own subscription texts, with missing fields shown
     * as empty strings. Everyone else gets a fixed restricted dialog built from string resources
     * with no subtitle.
     */
    private fun showSubscriptionDialog(productId: String) {
        if (playbackInteractor.canPurchase()) {
            // The analytics event is sent before the null check, so it fires even when no dialog
            // appears.
            SubscriptionPopupEvent().send()

            currentChannel?.getSubscriptionInfo()?.let { data ->
                view?.showDialog(
                    data.getTitle().orEmpty(),
                    data.getSubtitle().orEmpty(),
                    data.getDescription().orEmpty(),
                    data.getButtonText().orEmpty(),
                    productId,
                    DialogType.SUBSCRIPTION
                )
            }
        } else {
            view?.showDialog(
                resourceManager.getString(R.string.player_dialog_restricted_title),
                null,
                resourceManager.getString(R.string.player_dialog_restricted_description),
                resourceManager.getString(R.string.player_dialog_enter_pin),
                productId,
                DialogType.SUBSCRIPTION_RESTRICTED
            )
        }
    }

    /**
     * Activity.RESULT_OK is -1. Any other code, including cancellation, just closes the dialog.
     */
    fun onResultCode(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            requestStream()
        } else {
            view?.closeDialog()
        }
    }

    /**
     * Each emission, not only changes to a new value, triggers a full access request. Collection
     * stops when the scope is cancelled.
     */
    fun observeState(scope: LifecycleCoroutineScopeImpl) {
        playbackInteractor.getStateFlow()
            .onEach { requestStream() }
            .launchIn(scope)
    }

    fun onDialogClosed(dialogType: DialogType) {
        // Only the purchasable subscription dialog logs the cancel click; closing a restricted
        // dialog is not tracked.
        if (dialogType == DialogType.SUBSCRIPTION) {
            ClickEvent(buttonName = "otmena", place = ClickEvent.Place.POPUP).send()
        }
        view?.closeDialog()
    }

    fun onDialogButton(dialogType: DialogType, productId: String) {
        when (dialogType) {
            // Both subscription dialogs start the same purchase with the product id the dialog was
            // shown for.
            DialogType.SUBSCRIPTION, DialogType.SUBSCRIPTION_RESTRICTED -> {
                ClickEvent(buttonName = "podpisatsya", place = ClickEvent.Place.POPUP).send()
                view?.startPurchase(productId, channelParams.getPurchaseSource())
            }
            DialogType.ERROR -> requestStream()
            else -> Unit
        }
    }

}
