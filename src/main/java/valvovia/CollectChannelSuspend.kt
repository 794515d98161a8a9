/*
 * Suspend extension functions that connect coroutine flows and channels to callbacks, caches and
 * UI collectors. Most of them delegate to a prebuilt collector, lambda or use case and only fix
 * the order of steps around it: fetch then cache, receive then emit, wait for a job then read. The
 * functions share no state with each other, so each can be called on its own and needs no call
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.account.profile.RemoveProfileRequest
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.objects.channels.Channel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl
import one.premier.features.onboardings.impl.logger
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.video.presentationlayer.adapters.SectionImpressionHelper
import one.premier.video.presentationlayer.videos.UniversalGalleryController
import sovran.kotlin.State
import sovran.kotlin.Store
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Reports exactly one outcome to the callback: the API response with a null error, or a null
 * response with the thrown error. The cache is rewritten only after the API call returns, so a
 * failed removal leaves the cached list as it was.
 */
suspend fun AbstractAccountProvider.removeProfile(
	profileId: String,
	callback: (StringResponse?, Throwable?) -> Unit
) {
	try {
		val response =
			api.removeProfile(
				RemoveProfileRequest(
					profileId
				)
			)

		// When nothing is cached, the safe call skips the filter and the value passed under the
		// key is null.
		cache.put(
			"profile_list",
			cachedProfileList()?.filter { profile ->
				profile.id != profileId
			}
		)

		invokeCallback(callback, response, null)
	} catch (e: Throwable) {
		invokeCallback(callback, null, e)
	}
}

/**
 * Forwards only the first item for each key that transform produces; for example, keys 1, 2, 1
 * send the first two items and drop the third. The set keeps every key seen and is never cleared,
 * so it lives as long as the source channel stays open.
 */
suspend fun <T, K> ProducerScope<T>.sendDistinct(
	source: ReceiveChannel<T>,
	transform: suspend (T) -> K
) {
	val set = HashSet<K>()
	for (item in source) {
		val transformed = transform(item)
		if (transformed !in set) {
			send(item)
			set.add(transformed)
		}
	}
}

/**
 * Receives one element from the channel, then emits one transformed value built from value and
 * that element.
 */
suspend fun <T> FlowCollector<T>.emitWithReceived(
	channel: ReceiveChannel<Any?>,
	transform: suspend (value: Any?, received: Any?) -> T,
	value: Any?,
	job: CompletableJob
) {
	val element = channel.receiveCatching()
	// A channel closed with a cause rethrows that cause, and a channel closed without one aborts
	// the owning flow through job.
	if (element.isFailure) {
		throw element.exceptionOrNull() ?: AbortFlowException(job)
	}
	val received = element.getOrNull()

	// NULL stands in for a null element sent through the channel
	emit(transform(value, if (received === NULL) null else received))
}

suspend fun CoroutineScope.collectImpressions(
	collect: Flow<Any?>,
	listId: Any?,
	impressionHelper: SectionImpressionHelper,
	rowId: View,
	recyclerView: RecyclerView,
	uiAction: (Any?, Any?) -> Unit
) {
	// collectLatest cancels the block still running for an older value as soon as a newer value
	// arrives, so only the latest impression list is fully processed.
	collect.collectLatest(
		ImpressionCollector(
			listId,
			impressionHelper,
			rowId,
			recyclerView,
			uiAction,
			null,
			0
		) as suspend (Any?) -> Unit
	)
}

/**
 * A null config and a failed lookup both end in onNoConfig, but a cancellation returns without
 * logging or calling it.
 */
suspend fun OnboardingConfigsDelegateImpl.showOnboardingConfig(
	trigger: String,
	campaign: String,
	onNoConfig: () -> Unit
) {
	val config = try {
		getPopupConfigByTriggerUseCase(trigger, campaign)
	} catch (t: Throwable) {
		// Skipping CancellationException keeps a cancelled coroutine from being logged as an error
		// or showing the fallback.
		if (t !is CancellationException) {
			logger.e(t)
			onNoConfig()
		}
		return
	}
	if (config != null) {
		showConfig(config, campaign)
	} else {
		onNoConfig()
	}
}

suspend inline fun LazyListState.trackPromoSections(
	items: List<*>,
	sections: PromoTrackingState,
	controller: PromoTrackingTarget,
	state: PromoSectionState,
	promoSectionController: PromoSectionController
) {
	// snapshotFlow reruns the producer whenever snapshot state it reads changes. Values are
	// dropped while state.isVisible is false, and repeated equal values are skipped before
	// collectLatest hands them on.
	snapshotFlow(SnapshotProducer(25, this, sections))
		.filter { state.isVisible }
		.distinctUntilChanged()
		.collectLatest(
			UiActionCoroutine(
				items,
				controller,
				sections,
				promoSectionController,
				null,
				4
			) as suspend (Any?) -> Unit
		)
}

suspend fun SubscriptionsViewModel.collectViewEffects(
	onBack: (Any?, Any?) -> Unit,
	mobileBillingFlow: ManagedActivityResultLauncher<Array<out String>, Boolean>,
	resultLauncher: ManagedActivityResultLauncher<Array<out String>, Boolean>,
	compositionScope: CoroutineScope,
	state: LazyListState
) {
	// Suspends until viewEffects completes or the calling coroutine is cancelled, passing each
	// effect to the wrapper.
	viewEffects.collect(
		FlowCollectorWrapper2(
			onBack,
			mobileBillingFlow,
			resultLauncher,
			this,
			compositionScope,
			state,
			1
		)
	)
}

suspend fun Store.updateSubscribers(
	state: Any?,
	kClass: KClass<*>,
	subId: Ref.ObjectRef<State?>
) {
	// The update runs on updateQueue inside sovranScope, and join waits for it to finish, so the
	// subscriber list below is read only after the state change.
	val runAsyncJob2 = sovranScope.launch(
		updateQueue,
		block = PlayerSuspendLambda(this, state, null) as suspend CoroutineScope.() -> Unit
	)

	runAsyncJob2.join()

	val list = subscribersForState(kClass)
	// The current element of the ref is read only after the join.
	val keyFilter = subId.element
	a(
		list,
		keyFilter
	)
}

suspend fun PointerInputScope.awaitGestures(
	scope: CoroutineScope,
	keys: Function3<*, *, *, *>,
	pointerKeyboardModifiers: Function1<*, *>,
	onLongPress: Function1<*, *>,
	onClick: Function1<*, *>
) {
	// The gesture block is built around a PressGestureScopeImpl that wraps this pointer scope.
	val awaitEachGesture = androidx.compose.foundation.gestures.t(
		scope,
		keys,
		pointerKeyboardModifiers,
		onLongPress,
		onClick,
		PressGestureScopeImpl(
			this
		),
		null
	)
	// awaitEachGesture runs the block again for each new gesture until the pointer input scope is
	// cancelled.
	awaitEachGesture(awaitEachGesture as suspend AwaitPointerEventScope.() -> Unit)
}

suspend inline fun UniversalGalleryController.loadChannel(
	channelId: String,
	crossinline onLoaded: (Channel) -> Unit
) {
	// failures are ignored
	runCatching {
		// A null channel from the provider skips onLoaded.
		channelProvider.getChannel(channelId)?.let {
			onLoaded(it)
		}
	}
}

suspend fun CoroutineDispatcher.runChannels(
	function: suspend (CoroutineDispatcher, kotlinx.coroutines.channels.Channel<Any?>, Function1<*, *>, kotlinx.coroutines.channels.Channel<Any?>, kotlinx.coroutines.channels.Channel<Any?>) -> Unit,
	channel: kotlinx.coroutines.channels.Channel<Any?>,
	function2: Function1<*, *>,
	channel2: kotlinx.coroutines.channels.Channel<Any?>,
	debounce: kotlinx.coroutines.channels.Channel<Any?>
) {
	// Passes this dispatcher and the arguments unchanged and in order, and returns when function
	// returns.
	function.invoke(this, channel, function2, channel2, debounce)
}
