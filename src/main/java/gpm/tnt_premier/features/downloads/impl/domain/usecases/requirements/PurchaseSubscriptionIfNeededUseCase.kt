/*
 * Lets a caller with a video id and optional film id find out whether a subscription is in place,
 * opening the purchase screen when none is found and suspending until that screen reports back.
 * Each request is tagged with a random identifier so the reply can be matched to it.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import java.util.UUID
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.PurchaseSubscriptionScreenArgs
import one.premier.base.navigation.results.PurchaseSubscriptionScreenResult
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter

/**
 * Implements a suspend function type, so callers invoke an instance directly with the video id and
 * film id.
 */
class PurchaseSubscriptionIfNeededUseCase(
    private val subscriptionStore: SubscriptionStore,
    private val screenResultDispatcher: ScreenResultDispatcher,
    private val purchaseSubscriptionRouter: PurchaseSubscriptionRouter
) : suspend (String, String?) -> Boolean {

    override suspend fun invoke(videoId: String, filmId: String?): Boolean {
        val hasPremier = subscriptionStore.hasAnyPremierSubscription()
        if (hasPremier) return true
        val entityUuid = filmId ?: ""
        // A new random identifier per call lets the final filter skip results emitted for other
        // purchase requests.
        val args = PurchaseSubscriptionScreenArgs(entityUuid, videoId, UUID.randomUUID())
        // Returns the result's success flag; the call can suspend indefinitely if no matching
        // result is ever emitted.
        purchaseSubscriptionRouter.toPurchaseSubscriptionScreen(args)
        // Wait for the purchase screen result that belongs to this transaction
        return screenResultDispatcher
            .result
            .filterIsInstance<PurchaseSubscriptionScreenResult>()
            .first { it.identifier == args.identifier }
            .isSuccess
    }
}
