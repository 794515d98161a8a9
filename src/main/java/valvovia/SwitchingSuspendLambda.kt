/*
 * Runs one suspend call whose behaviour is picked by the integer kind fixed at construction, with
 * fourteen branches in all. Each branch casts the captured fields and the call argument to the
 * types it expects, then collects a flow, reads DataStore state, loops analytics flushes, checks
 * scrolling or loads the splash configuration. The named secondary constructors fix both the kind
 * and the field layout. The general ones leave the caller to pair a kind with matching values, and
 * a mismatch shows up as a ClassCastException only when the lambda is invoked. Every branch except
 * kind 5 returns Unit.
 */
package valvovia

import android.os.Bundle
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.fetchSettings
import com.segment.analytics.kotlin.core.g_2
import com.segment.analytics.kotlin.core.platform.plugins.logger.log
import com.segment.analytics.kotlin.core.platform.policies.FrequencyFlushPolicy
import gpm.tnt_premier.objects.AppConfig
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.features.splash.businesslayer.SplashManager
import ru.renritec.player.mediasession.communicator.impls.DefaultMediaControllerCommunicator

/**
 * Suspend lambda whose behaviour is chosen by [kind]; the captured values are kept
 * in [secondaryArg], [tertiaryArg] and [errorOrFlow].
 */
class SwitchingSuspendLambda private constructor(
    private val kind: Int,
    private val secondaryArg: Any?,
    private val tertiaryArg: Any?,
    private val errorOrFlow: Any?
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 4 and stores the store in errorOrFlow, the only field that branch reads; the
     * other two stay null.
     */
    constructor(dataStore: DataStoreImpl<*>) : this(4, null, null, dataStore)

    /**
     * Arguments land in field order: first goes to secondaryArg, second to tertiaryArg, third to
     * errorOrFlow.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Same as the four-argument form with tertiaryArg left null, which fits branches that read
     * only secondaryArg and errorOrFlow.
     */
    constructor(first: Any?, third: Any?, kind: Int) : this(kind, first, null, third)

    /**
     * Fixes kind 3, placing the pending value in tertiaryArg and the downstream collector in
     * errorOrFlow.
     */
    constructor(latest: ChannelFlowTransformLatest<*, *>, collector: FlowCollector<*>, value: Any?) :
        this(3, latest, value, collector)

    /**
     * Fixes kind 13, which matches no numbered branch and so reaches else; the manager goes in
     * tertiaryArg and the callback in errorOrFlow.
     */
    constructor(manager: SplashManager, callback: (AppConfig?, Throwable?) -> Unit) :
        this(13, null, manager, callback)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The invocation argument is ignored here; the stored lambda's result is discarded
                // and Unit is returned.
                val lambda = secondaryArg as suspend (Any?, Throwable) -> Any?
                val value = tertiaryArg
                val err = errorOrFlow as Throwable
                lambda(value, err)
                Unit
            }
            1 -> {
                val transition = secondaryArg as Transition<*>
                val consumer = arg as ProduceStateScope<*>
                val state = errorOrFlow as State<*>
                // snapshotFlow re-runs the read lambda and emits whenever snapshot state it read
                // changes, so the collection suspends until the producing scope is cancelled.
                val targetFlow = snapshotFlow(SnapshotReadLambda(transition, 1))
                val collector = TransitionStateCollector(consumer, transition, state)
                targetFlow.collect(collector)
                Unit
            }
            2 -> {
                val scope = arg as CoroutineScope
                val collector = secondaryArg as FlowCollector<Any?>
                // produceImpl starts the channel producer inside the caller's scope, so cancelling
                // that scope also stops the producer.
                val channel = (errorOrFlow as ChannelFlow<Any?>).produceImpl(scope)
                collector.emitAll(channel)
                Unit
            }
            3 -> {
                val originFlow = secondaryArg as ChannelFlowTransformLatest<*, *>
                val lambda = originFlow.b as suspend (FlowCollector<Any?>, Any?) -> Any?
                val downstream = errorOrFlow as FlowCollector<Any?>
                val value = tertiaryArg
                lambda(downstream, value)
                Unit
            }
            4 -> {
                val dataStore = errorOrFlow as DataStoreImpl<Any?>
                val downstream = arg as FlowCollector<Any?>
                // Only the four state types matched below are handled; a Final state ends the
                // branch without emitting anything.
                val state: androidx.datastore.core.State<Any?> = dataStore.readState(false)
                when (state) {
                    is Data<*> -> downstream.emit(state.value)
                    is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is ReadException<*> -> throw state.readException
                    is Final<*> -> return Unit
                }
                // The initial state is captured into the dropWhile predicate, so what it drops is
                // judged against the value that was just emitted.
                val updates = dataStore.h.flow
                    .onStart(DataStoreStartAction(dataStore, null, 0))
                    .takeWhile(StatePredicateLambda(2, 2, null))
                    .dropWhile(CapturedStatePredicate(4, state, null))
                // The map step casts every element to Data, so the stages above must pass no other
                // state type through.
                downstream.emitAll(
                    updates
                        .map { (it as Data<*>).value }
                        .onCompletion(DataStoreCompletionAction(dataStore, null))
                )
                Unit
            }
            5 -> {
                val interceptor = secondaryArg as DefaultMediaControllerCommunicator
                val command = tertiaryArg as String
                val extras = errorOrFlow as Bundle
                // Unlike the other branches, the result of sendCommand is returned as is rather
                // than Unit.
                interceptor.sendCommand(command, extras)
            }
            6 -> {
                val cb = secondaryArg as suspend (CoroutineScope, FlowCollector<Any?>) -> Any?
                val scope = arg as CoroutineScope
                val collector = errorOrFlow as FlowCollector<Any?>
                cb(scope, collector)
                Unit
            }
            7 -> {
                val policy = secondaryArg as FrequencyFlushPolicy
                val analytics = errorOrFlow as Analytics
                val scope = arg as CoroutineScope
                // A zero or negative interval disables the loop entirely, so nothing is flushed.
                if (policy.flushIntervalInMillis <= 0L) {
                    return Unit
                }
                // With an interval of 30000, flushes run at about 0, 30 and 60 seconds until the
                // scope stops being active; the first flush happens before any delay.
                while (scope.isActive) {
                    analytics.flush()
                    delay(policy.flushIntervalInMillis)
                }
                Unit
            }
            8 -> {
                val fn = secondaryArg as suspend (CoroutineScope, MonotonicFrameClock) -> Any?
                val scope = arg as CoroutineScope
                val clock = errorOrFlow as MonotonicFrameClock
                fn(scope, clock)
                Unit
            }
            9 -> {
                val deferred = secondaryArg as CompletableDeferred<Any?>
                val scope = arg as CoroutineScope
                val fn = errorOrFlow as suspend (CoroutineScope) -> Any?
                val result = runCatching { fn(scope) }
                deferred.completeWith(result)
                Unit
            }
            10 -> {
                val analytics = secondaryArg as Analytics
                val cached = tertiaryArg as String
                val writeKey = errorOrFlow as String
                // Logs the current thread name, so the log line shows which dispatcher the fetch
                // ran on.
                analytics.log("Fetching settings on ${Thread.currentThread().name}")
                val result: Settings? = analytics.fetchSettings(cached, writeKey)
                // The fetched settings, possibly null, are handed to a block run on the analytics
                // dispatcher.
                withContext(analytics.analyticsDispatcher, g_2(analytics, result, null))
                Unit
            }
            11 -> {
                val section = secondaryArg as RowSectionState
                val listState = tertiaryArg as LazyListState
                val lastOrderKey = errorOrFlow as MutableState<String?>
                // A null last key means no order has been seen yet, so the first run only records
                // the key.
                if (lastOrderKey.value != null &&
                    lastOrderKey.value != section.itemsOrderKey.value &&
                    section.allowAutoScrollToStart.value as Boolean
                ) {
                    // Example: last key "a", current key "b" and auto-scroll allowed gives a jump
                    // to item 0; if the key is still "a", nothing scrolls.
                    listState.scrollToItem(0)
                }
                // The key is recorded whether or not a scroll happened, so the next run compares
                // against it.
                lastOrderKey.value = section.itemsOrderKey.value as String?
                Unit
            }
            12 -> {
                val flow = errorOrFlow as Flow<Any?>
                val context = secondaryArg as CoroutineContext
                val scope = arg as ProduceStateScope<Any?>
                // With no extra context the flow is collected directly in the producer's context,
                // avoiding a context switch.
                if (context == EmptyCoroutineContext) {
                    flow.collect(ProduceStateCollector(scope, 8))
                } else {
                    withContext(context, FlowCollectLambda(flow, scope, null, 1))
                }
                Unit
            }
            else -> {
                val callback = errorOrFlow as (AppConfig?, Throwable?) -> Unit
                val manager = tertiaryArg as SplashManager
                try {
                    // Only the first notification value is awaited, and errors from that flow are
                    // caught before the config load begins.
                    manager.notificationUseCase.execute(Unit)
                        .catch(NotificationErrorCatcher(manager, null))
                        .firstOrNull()
                    // getOrThrow turns a failed config result into an exception, which the outer
                    // catch delivers as callback(null, error).
                    val config = manager.configInteractor.getAppConfig().getOrThrow()
                    manager.settingsInteractor.setDefaultSettings(config)
                    try {
                        // Cancellation is rethrown so the coroutine still stops, while any other
                        // failure leaves the config load counted as successful.
                        manager.updateDeviceInfoOrIgnore()
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        // A failed device update does not fail the loaded config.
                    }
                    // The settings defaults are applied before the callback receives the config.
                    callback(config, null)
                } catch (error: Throwable) {
                    callback(null, error)
                }
                Unit
            }
        }
    }
}
