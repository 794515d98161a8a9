/*
 * Packs sixteen small suspend bodies into one SuspendLambda subclass, and kind chooses which one
 * runs. invoke builds a fresh instance through create and then calls invokeSuspend at once with a
 * successful Unit result, so each body runs straight through without suspending. Every body works
 * on two values: captured, fixed at construction, and receiver, which create either copies from
 * the current instance or takes from the call argument. Most bodies return Unit, but kind 4
 * returns a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.view.View
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.ExoPlayer
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.objects.Header
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore
import one.premier.base.manager.snackbar.SnackbarCommand
import one.premier.features.advertise.IParamsProvider
import one.premier.features.onboardings.api.domain.usecases.OnboardingSubscriptionToken
import one.premier.features.onboardings.impl.domain.OnboardingCentrifugoListener
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingHolder
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepositoryImpl
import sovran.kotlin.Store

/** Several two-argument suspend lambdas in one class; [kind] selects the body that runs. */
internal class MultiActionSuspendLambda(val kind: Int, val captured: Any?, completion: Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
	/**
	 * For kinds 2, 3, 4, 5, 8, 9, 10, 12 and 13, create replaces this with the call argument; the
	 * other kinds keep the value given to the secondary constructor.
	 */
	var receiver: Any? = null
	/**
	 * For kinds 0, 1, 6, 7, 11, 14 and 15 the new instance reuses this instance's receiver and p2
	 * is dropped, so those lambdas act on the object bound when they were built. All other kinds
	 * bind p2 as the new receiver. completion passes through unchanged.
	 */
	override fun create(p2: Any?, completion: Continuation<*>): Continuation<Unit> {
		return when (kind) {
			0 -> MultiActionSuspendLambda(receiver as AbstractStore?, captured as IAction?, completion, 0)
			1 -> MultiActionSuspendLambda(receiver as AdvertisingHolder?, captured as IParamsProvider?, completion, 1)
			2 -> {
				val f = MultiActionSuspendLambda(2, captured as AppNavigatorImpl?, completion)
				f.receiver = p2
				f
			}
			3 -> {
				val f = MultiActionSuspendLambda(3, captured as ContentTabHeaderFragment?, completion)
				f.receiver = p2
				f
			}
			4 -> {
				val f = MultiActionSuspendLambda(4, captured as State<*>?, completion)
				f.receiver = p2
				f
			}
			5 -> {
				val f = MultiActionSuspendLambda(5, captured as FeedProvider?, completion)
				f.receiver = p2
				f
			}
			6 -> MultiActionSuspendLambda(receiver as LiveData<*>?, captured as LiveDataObserverFunction?, completion, 6)
			7 -> MultiActionSuspendLambda(receiver as LiveData<*>?, captured as Observer<*>?, completion, 7)
			8 -> {
				val f = MultiActionSuspendLambda(8, captured as Function1<*, *>?, completion)
				f.receiver = p2
				f
			}
			9 -> {
				val f = MultiActionSuspendLambda(9, captured as ProcessingLargeView?, completion)
				f.receiver = p2
				f
			}
			10 -> {
				val f = MultiActionSuspendLambda(10, captured as OnboardingCentrifugoListener?, completion)
				f.receiver = p2
				f
			}
			11 -> MultiActionSuspendLambda(receiver as ExoPlayer?, captured as PlayerRepositoryImpl?, completion, 11)
			12 -> {
				val f = MultiActionSuspendLambda(12, captured as SafeContinuation<*>?, completion)
				f.receiver = p2
				f
			}
			13 -> {
				val f = MultiActionSuspendLambda(13, captured as View?, completion)
				f.receiver = p2
				f
			}
			14 -> MultiActionSuspendLambda(receiver as Store?, captured as Store.Container?, completion, 14)
			else -> MultiActionSuspendLambda(receiver as Store?, captured as Store.Subscription?, completion, 15)
		} as Continuation<Unit>
	}
	/**
	 * Takes kind last and sets receiver only after the primary constructor has stored kind and
	 * captured.
	 */
	constructor(receiver: Any?, captured: Any?, completion: Continuation<*>?, kind: Int) : this(kind, captured, completion) {
		this@MultiActionSuspendLambda.receiver = receiver
	}
	/**
	 * Each kind casts p2 to the type its body expects, so a mismatched argument throws
	 * ClassCastException before create runs. Kinds 14 and 15 pass p2 uncast, since their create
	 * ignores it.
	 */
	override fun invoke(p2: Any?, p3: Any?): Any? {
		return when (kind) {
			0 -> (create(p2 as CoroutineScope, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			1 -> (create(p2 as CoroutineScope, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			2 -> (create(p2 as DeepLinkParams, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			3 -> (create(p2 as PostAuthScreen, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			4 -> (create(p2 as State<*>, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			5 -> (create(p2 as States<*>, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			6 -> (create(p2 as CoroutineScope, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			7 -> (create(p2 as CoroutineScope, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			8 -> (create(p2 as MutablePreferences, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			9 -> (create(p2 as States<*>, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			10 -> (create(p2 as Pair<*, *>, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			11 -> (create(p2 as CoroutineScope, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			12 -> (create(p2 as Header, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			13 -> (create(p2 as List<*>, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			14 -> (create(p2, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
			else -> (create(p2, p3 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit))
		}
	}
	override fun invokeSuspend(result: Result<Any?>): Any? {
		return when (kind) {
			0 -> {
				COROUTINE_SUSPENDED
				// Rethrows a failed result; calls made through invoke always pass success, so this
				// only matters when the coroutine machinery resumes the lambda directly.
				result.getOrThrow()
				val store = receiver as AbstractStore
				val value = store.state.value
				val action = captured as IAction
				// The new state is derived from the current value and the action, stored by
				// moveToState, and only then emitted with the action, so listeners see the state
				// already held by the store.
				val state = store.newState(value, action)
				store.moveToState(state)
				store.emitStoreChange(state, action)
				return Unit
			}
			// A null advertising id, or an id whose value is null, is written to the flow as an
			// empty string.
			1 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as AdvertisingHolder).mutableAdvertisingFlow.value = ((captured as IParamsProvider).getAdvertisingId()?.value ?: "")
				return Unit
			}
			2 -> {
				(receiver as DeepLinkParams).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					(captured as AppNavigatorImpl).navigateInternal(w)
					return Unit
				}
			}
			// Fires only while awaitingAuth is true and the screen is one of the three listed
			// kinds; a null screen matches none of them. Clearing the flag before authCompleted
			// means a repeated emission does not call it again.
			3 -> {
				(receiver as PostAuthScreen?).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					(captured as ContentTabHeaderFragment).apply { if (awaitingAuth && (w is PostAuthScreen.SuccessWithSubscribe || w is PostAuthScreen.SuccessWithoutSubscribe || w is PostAuthScreen.None)) { awaitingAuth = false; authCompleted() } }
					return Unit
				}
			}
			// Returns true only when receiver is Data and its version is at most captured's
			// version, e.g. 3 vs 5 gives true and 6 vs 5 gives false. A null or non-Data receiver
			// gives false without reading captured, because && short-circuits.
			4 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as State<*>?).let { w ->
					(w is Data<*> && w.version <= (captured as State<*>).version)
				}
			}
			// Only Success clears the promo cache; Pending, Fail and null states leave it alone.
			5 -> {
				(receiver as States<*>?).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					if ((w is Success<*>)) {
						(captured as FeedProvider).clearPromoCache()
					}
					return Unit
				}
			}
			// observeForever keeps the observer registered with no lifecycle until removeObserver
			// is called with the same observer, as kind 7 does.
			6 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as LiveData<*>).observeForever(captured as LiveDataObserverFunction)
				return Unit
			}
			7 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as LiveData<*>).removeObserver(captured as Observer<*>)
				return Unit
			}
			// The preferences are handed to the captured function and its return value is
			// discarded.
			8 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as MutablePreferences).let {w ->
					(captured as Function1<MutablePreferences, Any?>).invoke(w)
				}
				return Unit
			}
			// Only Pending and Fail update the view; Success, other states and null leave it as it
			// is.
			9 -> {
				(receiver as States<*>?).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					when (w) {
						is Pending<*> -> {
							(captured as ProcessingLargeView).pending()
						}
						is Fail<*> -> {
							(captured as ProcessingLargeView).message(w.error)
						}
					}
					return Unit
				}
			}
			10 -> {
				(receiver as Pair<*, *>).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					(captured as OnboardingCentrifugoListener).apply {
						// The pair's second element must be a String or the cast fails, while the
						// token may be null.
						val token = w.first as OnboardingSubscriptionToken?
						val websocketId = w.second as String
						// Subscribe only when the channel differs from the current one
						if (subscriptionToken != websocketId) {
							// With id "42" the channel is "onboardings_42". subscriptionToken then
							// holds "42", so a later pair with "42" skips the subscribe.
							webSocketFeature.subscribe("onboardings_$websocketId", token)
							subscriptionToken = websocketId
						}
					}
					return Unit
				}
			}
			// A non-null player is bound to the repository, and a null one unbinds whatever player
			// it held.
			11 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as ExoPlayer?).apply { if ((this != null)) (captured as PlayerRepositoryImpl).bindPlayer(this) else (captured as PlayerRepositoryImpl).unbindPlayer() }
				return Unit
			}
			12 -> {
				(receiver as Header?).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					(captured as SafeContinuation<Header?>).resumeWith(Result.success(w))
					return Unit
				}
			}
			13 -> {
				(receiver as List<*>).let { w ->
					COROUTINE_SUSPENDED
					result.getOrThrow()
					// Every list element must be a SnackbarCommand; commands are shown on the same
					// view in list order.
					val view = captured as View
					(w as Iterable<SnackbarCommand>).forEach { it.show(view) }
					return Unit
				}
			}
			// Kinds 14 and 15 add the captured container or subscription to the Store bound at
			// construction, not to the call argument.
			14 -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as Store).states.add(captured as Store.Container)
				return Unit
			}
			else -> {
				COROUTINE_SUSPENDED
				result.getOrThrow()
				(receiver as Store).subscriptions.add(captured as Store.Subscription)
				return Unit
			}
		}
	}
}
