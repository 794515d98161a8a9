/*
 * Asks the play interactor for the access record of one video and turns a successful answer into
 * exactly one store dispatch: an auth request, a subscription request, a cancel event or a
 * completion patch. A failed request dispatches an API error patch instead. Both dependencies are
 * resolved lazily from the injector on first use inside launch.
 */
package one.premier.features.player.state.prepare.actions

import gpm.tnt_premier.legacy.IAuthProxy
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.objects.video.VideoData

import kotlinx.coroutines.CoroutineScope

import one.premier.base.injector.Injector
import one.premier.base.redux.api.IStore
import one.premier.base.redux.base.LaunchedAction
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.state.prepare.PrepareVideoEvent
import one.premier.features.player.state.prepare.PrepareVideoPatch
import one.premier.features.player.utils.isAuthorizationRequired

data class CheckPlayAccessAction(
    val videoId: String,
    val videoData: VideoData,
    override val scope: CoroutineScope,
) : LaunchedAction() {

    private val playInteractor: IPlayInteractor by lazy {
        Injector.inject(null, IPlayInteractor::class.java)
    }

    private val authProxy: IAuthProxy by lazy {
        Injector.inject(null, IAuthProxy::class.java)
    }

    override suspend fun launch(store: IStore<*>) {
        // Branches are checked in order, so a video that needs authorization dispatches the auth
        // request even when its access is also a paid error.
        playInteractor.getPlayAccess(videoId).onSuccess { access ->
            when {
                videoData.isAuthorizationRequired(access, authProxy) -> {
                    PrepareVideoPatch.RequestAuth.dispatchTo(store)
                }

                // Paid content that is not accessible yet needs a subscription
                access.error == true && access.type == "PAID_ACCESS" && access.isAuthRequired -> {
                    val productId = access.productId
                    // A paid error without a product id leaves no product to offer, so preparation
                    // is cancelled instead of requesting a subscription.
                    if (productId == null) {
                        PrepareVideoEvent.CancelPreparing.dispatchTo(store)
                    } else {
                        PrepareVideoPatch.RequestSubscription(productId).dispatchTo(store)
                    }
                }

                else -> {
                    PrepareVideoPatch.PlayAccessCheckCompleted.dispatchTo(store)
                }
            }
        }.onFailure {
            // Any failure of the access request, whatever its cause, maps to this same error
            // patch.
            PrepareVideoPatch.ApiRequestError.dispatchTo(store)
        }
    }
}
