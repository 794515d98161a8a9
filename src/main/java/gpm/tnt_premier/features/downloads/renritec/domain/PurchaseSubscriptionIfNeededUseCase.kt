/*
 * Opens the subscription purchase screen only when the user has no Premier subscription, then
 * suspends until that screen reports back. A new random identifier goes into the screen args and
 * is used to pick the matching result out of the shared result flow, so results carrying other
 * identifiers are skipped. The caller gets true at once when already subscribed, otherwise the
 * matching result's isSuccess.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import java.util.UUID
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.PurchaseSubscriptionScreenArgs
import one.premier.base.navigation.results.PurchaseSubscriptionScreenResult
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter

/**
 * UseCase для открытия экрана покупки подписки, только в том случае, если у пользователя **НЕТ** подписки.
 * В ином случае, просто возвращает true
 * */
class PurchaseSubscriptionIfNeededUseCase(
    private val subscriptionStore: SubscriptionStore,
    private val screenResultDispatcher: ScreenResultDispatcher,
    private val purchaseSubscriptionRouter: PurchaseSubscriptionRouter,
) : suspend (String, String?, String) -> Boolean {
    override suspend operator fun invoke(
        videoId: String,
        filmId: String?,
        screen: String,
    ): Boolean {

        // Subscribed users skip navigation entirely and are treated as successful.
        if (subscriptionStore.hasAnyPremierSubscription()) return true

        val screenArgs = PurchaseSubscriptionScreenArgs(
            contentType = filmId ?: "",
            filmVideoId = videoId,
            identifier = UUID.randomUUID(),
        )

        // The screen is opened first, and then the suspension below lasts until a result with this
        // identifier is emitted.
        purchaseSubscriptionRouter.toPurchaseSubscriptionScreen(screenArgs)

        // Ждём результат экрана с тем же идентификатором транзакции
        return screenResultDispatcher.result
            .filterIsInstance<PurchaseSubscriptionScreenResult>()
            .first { it.identifier == screenArgs.identifier }
            .isSuccess
    }

    companion object {
        const val DOWNLOAD_VIDEO_TAG = "DOWNLOAD_VIDEO_TAG"
    }
}
