/*
 * Runs as a suspend lambda that fetches subscriptions and then products from the controller's
 * subscription store, storing each on the controller, and only then requests the page info for the
 * screen path. The label field records which fetch is in flight, and pendingController holds the
 * target controller across each suspension. Both page info callbacks receive the controller, and
 * the success callback also gets the screen and display arguments given at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController

/** Loads subscriptions and products into the controller, then requests the page info of [screen]. */
class LoadChannelsScreenAction(
    @JvmField val controller: ChannelsController,
    @JvmField val screen: Screen,
    @JvmField val categoryId: Int?,
    @JvmField val title: String?,
    @JvmField val highlight: Boolean?,
    @JvmField val forceReload: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var pendingController: ChannelsController? = null
    @JvmField
    var label: Int = 0

    /**
     * Each invocation gets a new instance carrying the same arguments, with label starting at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadChannelsScreenAction(
            controller,
            screen,
            categoryId,
            title,
            highlight,
            forceReload,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        return (create(o1 as CoroutineScope, o2 as Continuation<*>) as LoadChannelsScreenAction)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val controller = controller
        var value: Any?
        val productsTarget: ChannelsController
        // Label 2 means the products fetch suspended and has now resumed, so the subscriptions
        // step is skipped.
        if (label == 2) {
            productsTarget = pendingController!!
            value = o.getOrThrow()
        } else {
            val subscriptionsTarget: ChannelsController
            // Label 1 means the subscriptions fetch suspended; its result arrives in o.
            if (label == 1) {
                subscriptionsTarget = pendingController!!
                value = o.getOrThrow()
            } else if (label == 0) {
                o.getOrThrow()
                val subscriptionStore: SubscriptionStore = controller.subscriptionStore
                // The target is saved before the call because a suspension returns from this
                // method and the local would be lost.
                pendingController = controller
                label = 1
                value = subscriptionStore.getSubscriptions(this)
                if (value === coroutine_suspended) {
                    return coroutine_suspended
                }
                subscriptionsTarget = controller
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            subscriptionsTarget.subscriptions = value as List<Nothing>
            val subscriptionStore: SubscriptionStore = controller.subscriptionStore
            pendingController = controller
            label = 2
            value = subscriptionStore.getProducts(this)
            if (value === coroutine_suspended) {
                return coroutine_suspended
            }
            productsTarget = controller
        }
        // A failure from either fetch is rethrown, so page info is requested only after both lists
        // are stored.
        productsTarget.products = value as List<Nothing>
        controller.pagesRequester.requestPageInfo(
            screen.path,
            controller.scope,
            onSuccess = ChannelsPageInfoCallback(controller, screen, categoryId, title, highlight, forceReload),
            onError = ChannelsControllerCallback(controller, 1)
        )
        return Unit
    }
}
