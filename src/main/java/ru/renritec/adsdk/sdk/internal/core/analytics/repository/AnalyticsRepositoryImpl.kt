/*
 * Stamps each analytics event with the SDK version and republishes it through a hot shared flow.
 * sendEvent writes the version into the event's params, then emits from a coroutine on the
 * injected dispatcher. getAnalyticsEventsFlow returns a read-only view of that same flow.
 */
package ru.renritec.adsdk.sdk.internal.core.analytics.repository

import androidx.annotation.AnyThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventInternal
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepository

internal class AnalyticsRepositoryImpl(
    dataProvidersRepository: DataProvidersRepository,
    emitDispatcher: CoroutineDispatcher
) : AnalyticsRepository {

    /**
     * With no replay, subscribers see only events sent after they start collecting; when five
     * events wait for a slow collector, emit suspends its coroutine instead of dropping any.
     */
    private val mutableAnalyticsEventsFlow = MutableSharedFlow<AdAnalyticsEventInternal>(
        replay = 0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val eventsFlow: SharedFlow<AdAnalyticsEventInternal> = mutableAnalyticsEventsFlow
        .asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob() + emitDispatcher)

    /**
     * Read once at construction; if no provider is registered, events carry an empty string.
     */
    val sdkVersion = dataProvidersRepository.sdkVersionProvider?.getData() ?: ""

    override fun getAnalyticsEventsFlow(): SharedFlow<AdAnalyticsEventInternal> = eventsFlow

    @AnyThread
    override fun sendEvent(event: AdAnalyticsEventInternal) {
        event.params.sdkVersion = sdkVersion

        event.toString()
        // Launching keeps sendEvent non-suspending, so any thread can call it.
        scope.launch {
            mutableAnalyticsEventsFlow.emit(event)
        }
    }
}
