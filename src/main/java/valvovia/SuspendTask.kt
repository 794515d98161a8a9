/*
 * Runs one of many unrelated suspend bodies chosen by an integer kind, casting the untyped
 * receiver and captured slots to whatever types that body needs. Each branch either forwards
 * values between flows, channels and collectors, or runs a one-off job such as a settings update,
 * an edit guard or cleanup after a join. Most branches fall through and return Unit; kinds 4, 12,
 * 20 and 23 return their call's result instead. Pairing a kind with the wrong argument types fails
 * at the cast with a ClassCastException, and any kind not matched, negative ones included, falls
 * to the final StateFlow branch.
 */
package valvovia

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.datastore.core.Data
import androidx.datastore.core.SimpleActor
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.media3.session.SessionCommand
import androidx.room.TransactionScope
import androidx.room.TriggerBasedInvalidationTracker
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.settings.RemoteSettings
import com.google.firebase.sessions.settings.SessionConfigs
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.System
import com.segment.analytics.kotlin.core.platform.plugins.SegmentDestination
import com.segment.analytics.kotlin.core.platform.plugins.StartupQueue
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.UpdateMetaInfoFromAppMetricaUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationCountUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.flux.AbstractStore
import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel
import one.premier.features.onboardings.impl.domain.OnboardingConfigsDelegateImpl
import one.premier.features.showcases.core.presentationlayer.ShowcasesStore
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import org.json.JSONException
import org.json.JSONObject
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepository
import ru.renritec.player.mediasession.communicator.impls.DefaultMediaControllerCommunicator
import sovran.kotlin.State

/**
 * Log tag used by the session branches, kinds 6 and 15.
 */
private const val FIREBASE_SESSIONS_TAG = "FirebaseSessions"

/**
 * Suspend body selected by [kind]; [receiver] is the lambda's argument or its first captured value.
 */
class SuspendTask(private val kind: Int, private var receiver: Any?, private val captured: Any?) {

	/**
	 * Dispatches on kind; the result is Unit unless a branch returns a value of its own, and a
	 * cancelled caller stops any suspending branch at its next suspension point.
	 */
	suspend fun invokeSuspend(): Any? {
		when (kind) {
			0 -> (receiver as AbstractStore<*>).eventChannel.send(captured as IEvent)
			1 -> (captured as ChannelFlow<Any?>).collectTo(receiver as ProducerScope<Any?>)
			2 -> (receiver as Flow<Any?>).collect(captured as SendingCollector<Any?>)
			3 -> (receiver as PlayerRepository)
				.getCurrentPlayerFlow()
				.collect(CollectorAdapter(captured as DataProvidersRepositoryImpl, 3))
			4 -> return (receiver as suspend (Any?) -> Any?).invoke(
				(captured as Data<Any?>).value
			)
			5 -> (receiver as DefaultMediaControllerCommunicator).sessionCommands.emit(captured as SessionCommand)
			6 -> {
				val owner = receiver as FirebaseSessions

				val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
				// Stops before touching settings when no registered subscriber has data collection
				// enabled; an empty map also takes this path, because none is true for no
				// elements.
				if (subscribers.values.isEmpty() ||
					subscribers.values.none { it.isDataCollectionEnabled }) {
					Log.d(FIREBASE_SESSIONS_TAG,
						"No Sessions subscribers. Not listening to lifecycle events.")
					return Unit
				}

				// Settings are updated before sessionsEnabled is read, so the check sees the
				// refreshed value.
				owner.b.updateSettings()
				if (!owner.b.sessionsEnabled) {
					Log.d(FIREBASE_SESSIONS_TAG,
						"Sessions SDK disabled. Not listening to lifecycle events.")
					return Unit
				}

				owner.a.addLifecycleEventListener(
					LifecycleCallbacksListener(captured as SessionsActivityLifecycleCallbacks)
				)
			}
			7 -> (receiver as Flow<Any?>).collect(ChannelCollector(captured as ProducerScope<Any?>, 0))
			8 -> {
				val source = captured as LiveData<Any?>
				val producerScope = receiver as ProducerScope<Any?>
				val observer = LiveDataObserverFunction(producerScope)
				try {
					// LiveData observers must be added and removed on the main thread, so both
					// calls switch to Dispatchers.Main.immediate.
					withContext(Dispatchers.Main.immediate) {
						source.observeForever(observer)
					}
					// Keeps the producer alive until its scope is cancelled; the finally block
					// then removes the observer.
					awaitCancellation()
				} finally {
					// NonCancellable lets this withContext run even though the coroutine is
					// already cancelled at this point.
					withContext(Dispatchers.Main.immediate + NonCancellable) {
						source.removeObserver(observer)
					}
				}
			}

			9 -> (receiver as Flow<Any?>).collect(ReferenceFlowCollector(captured as suspend (Any?) -> Any?))
			10 -> {
				val getNotificationCountUseCase = captured as GetNotificationCountUseCase
				val channel = receiver as ProducerScope<Any?>
				// A signed-out user or a non-main profile gets a single 0 and no loading; either
				// way the channel stays open until closed.
				if (!getNotificationCountUseCase.accountManager.isAuthorized() || !getNotificationCountUseCase.accountManager.isCurrentProfileMain()) {
					channel.trySend(0)
				} else {
					getNotificationCountUseCase.accountManager.loadNotifications(DispatchingFunction2(
						channel,
						4
					))
				}
				channel.awaitClose()
			}

			11 -> {
				val graceViewModel = captured as GraceViewModel
				if (!graceViewModel.accountManager.isAuthorized() || !graceViewModel.accountManager.isCurrentProfileMain()) return Unit
				val currentSubscriptions = graceViewModel.subscriptionsState.value
				if (currentSubscriptions != null) {
					graceViewModel.checkSubsForGrace(
						currentSubscriptions,
					)
				} else {
					val subscriptionInfoList = graceViewModel.subscriptionStore.getSubscriptionList()
						.getSubscriptionInfoList()
					graceViewModel.accountManager.getSubscriptions()
					graceViewModel.checkSubsForGrace(
						subscriptionInfoList,
					)
				}
			}

			12 -> {
				val javaDataStorage = receiver as JavaDataStorage
				// Re-entrancy guard: a nested edit call on the same storage throws here instead of
				// running.
				if (javaDataStorage.c.get() == true) {
					throw IllegalStateException(
						"Don't call JavaDataStorage.edit() from within an existing edit() " +
							"callback.\n" +
							"This causes deadlocks, and is generally indicative of a code smell.\n" +
							"Instead, either pass around the initial `MutablePreferences` instance, " +
							"or don't do everything in a single callback. ",
					)
				}
				javaDataStorage.c.set(true)
				try {
					return javaDataStorage.e.edit {
						(captured as (MutablePreferences) -> Unit).invoke(it)
					}
				} finally {
					// Reset in finally so a failing edit block does not leave later edits blocked.
					javaDataStorage.c.set(false)
				}
			}

			13 -> (captured as OnboardingConfigsDelegateImpl).handleConfigs(
				"",
				receiver as List<Nothing>,
				false
			)
			14 -> {
				val flowCollector = receiver as FlowCollector<Any?>
				val controller = captured as PromoSectionController
				while (true) {
					// Ends the flow once the controller's scope is no longer active; delay also
					// throws if the collecting coroutine is cancelled.
					if (!controller.scope.isActive) return Unit
					delay(PromoSectionController.autoScrollIntervalMillis)
					// Emits one tick per interval, so at an interval of 5000 ms the first Unit
					// arrives about 5 s after collection starts.
					flowCollector.emit(Unit)
				}
			}

			15 -> {
				val settings = captured as RemoteSettings
				val firebaseRemoteConfigSettings = receiver as JSONObject
				var sessionsEnabled: Boolean? = null
				var samplingRate: Double? = null
				var sessionTimeoutSeconds: Int? = null
				var cacheDuration: Int? = null
				// Each field stays null when its key or the whole app_quality object is missing;
				// for example, {"app_quality":{"sessions_enabled":false}} gives
				// SessionConfigs(false, null, null, RemoteSettings.h, current seconds).
				if (firebaseRemoteConfigSettings.has("app_quality")) {
					val json = firebaseRemoteConfigSettings.get("app_quality") as JSONObject
					try {
						sessionsEnabled = if (json.has("sessions_enabled")) {
							json.get("sessions_enabled") as Boolean
						} else null
						samplingRate = if (json.has("sampling_rate")) {
							json.get("sampling_rate") as Double
						} else null
						sessionTimeoutSeconds = if (json.has("session_timeout_seconds")) {
							json.get("session_timeout_seconds") as Int
						} else null
						cacheDuration = if (json.has("cache_duration")) {
							json.get("cache_duration") as Int
						} else null
					} catch (e: JSONException) {
						Log.e(FIREBASE_SESSIONS_TAG, "Error parsing the configs remotely fetched: ", e)
					}
				}
				// The configs are written even when nothing was parsed; cacheDuration alone has a
				// fallback.
				settings.e.updateConfigs(
					SessionConfigs(
						sessionsEnabled,
						samplingRate,
						sessionTimeoutSeconds,
						cacheDuration ?: RemoteSettings.h,
						settings.a.currentTime().seconds
					)
				)
			}

			16 -> {
				val rippleNode = captured as RippleNode
				// Every interaction emitted by the ripple source is handed to InteractionCollector
				// together with the receiving scope.
				rippleNode.r.interactions.collect(
					InteractionCollector(1, rippleNode, receiver as CoroutineScope)
				)
			}
			17 -> {
				val destination = captured as SegmentDestination
				(receiver as Analytics).store.subscribe(destination, System::class, true) {
					destination.onEnableToggled(it)
				}
			}

			18 -> {
				val showcasesStore = receiver as ShowcasesStore
				showcasesStore.actions.emit(captured as IAction)
			}

			19 -> {
				val actor = captured as SimpleActor<Any?>
				// The loop body runs at least once, so a non-positive value fails this check
				// first.
				check(actor.d.get() > 0)
				do {
					// Checked before each receive, so cancellation stops the loop between
					// elements.
					actor.a.ensureActive()
					actor.b.invoke(actor.c.receive())
				} while (actor.d.decrementAndGet() != 0)
			}

			20 -> {
				// The deferred is completed with the same value that is returned to the caller.
				val result = (receiver as suspend () -> Any?).invoke()
				(captured as CompletableDeferred<Any?>).complete(result)
				return result
			}

			21 -> {
				val startupQueue = captured as StartupQueue
				(receiver as Analytics).store.subscribe(startupQueue, System::class, true) {
					startupQueue.runningUpdate(it)
				}
			}

			22 -> (receiver as suspend (State) -> Any?).invoke(captured as State)
			// Returns whatever checkInvalidatedTables yields for the given transaction scope.
			23 -> return (captured as TriggerBasedInvalidationTracker)
				.checkInvalidatedTables(receiver as TransactionScope)

			24 -> {
				val block = captured as () -> Unit
				try {
					(receiver as TriggerBasedInvalidationTracker).a()
				} finally {
					// The block runs in finally, so it also runs when the call above throws.
					block()
				}
			}

			25 -> {
				val update = receiver as UpdateMetaInfoFromAppMetricaUseCase
				val context = captured as Context
				// collectLatest cancels the work for the previous profile state when a new one
				// arrives.
				update.accountManager.profileState().collectLatest(
					CrashReportLambda(
						update,
						context,
						null,
						2
					)
				)
			}

			26 -> {
				val view = captured as View
				try {
					(receiver as Recomposer).join()
				} finally {
					// Clears the view's composition context only if it still points at this
					// recomposer, so a replacement set meanwhile is kept.
					if (view.compositionContext === receiver) view.compositionContext = null
				}
			}

			else -> (receiver as StateFlow<Any?>).collect(
				CollectorAdapter(captured as StateValueHolder, 9)
			)
		}
		return Unit
	}
}
