/*
 * Loads live-stream data for one channel by starting a session request and one mode-dependent list
 * request as parallel coroutines, then maps them into a single result. The mode-specific deferred
 * is stored in one of three caller-owned ObjectRef holders, so the caller can reach it later. All
 * three holders are awaited if they are non-null. The mapped value is sent as
 * LiveStreamResult.Success through the producer passed as error.
 */
package valvovia

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope

import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.ui.ContentMode

/**
 * Requests the session and the stream list matching [contentMode] concurrently,
 * maps them into stream info and sends the result to the producer.
 */
internal class LiveStreamInfoLoader(
    private val contentMode: ContentMode,
    private val streamListProvider: Ref.ObjectRef<Deferred<LiveStreamList>?>,
    private val groupProvider: Ref.ObjectRef<Deferred<LiveStreamList>?>,
    private val sessionProvider: Ref.ObjectRef<Deferred<LiveStreamList>?>,
    private val streamInfoProvider: StreamInfoProvider,
    private val error: ProducerScope<LiveStreamResult>,
    private val channelId: String,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(scope: CoroutineScope) {
        // Started before the mode-specific request so that both run concurrently; awaiting it
        // first below does not serialise them.
        val sessionDeferred = scope.async(
            block = LiveStreamRequest(streamInfoProvider, error, null, 1)
                as suspend CoroutineScope.() -> LiveStreamSession,
        )
        // Exactly one holder is written per mode: Idle and Live set streamListProvider, Dvr sets
        // groupProvider, and Vod sets sessionProvider.
        when (contentMode) {
            is ContentMode.Idle, is ContentMode.Live -> {
                streamListProvider.element = scope.async(
                    block = LiveStreamRequest(streamInfoProvider, error, null, 0)
                        as suspend CoroutineScope.() -> LiveStreamList,
                )
            }
            is ContentMode.Dvr -> {
                groupProvider.element = scope.async(
                    block = StreamProviderTask(8, streamInfoProvider, null)
                        as suspend CoroutineScope.() -> LiveStreamList,
                )
            }
            is ContentMode.Vod -> {
                sessionProvider.element = scope.async(
                    block = StreamQueryTask(streamInfoProvider, channelId, null, 2)
                        as suspend CoroutineScope.() -> LiveStreamList,
                )
            }
        }
        val hlsSession = sessionDeferred.await()
        // A holder not written above is awaited only if it already held a deferred; otherwise it
        // contributes null. For example, in Dvr mode liveStreams and vodStreams stay null when
        // their holders start empty.
        val liveStreams = streamListProvider.element?.await()
        val dvrStreams = groupProvider.element?.await()
        val vodStreams = sessionProvider.element?.await()
        val success = LiveInfoStreamMapper.map(
            hlsSession,
            liveStreams,
            dvrStreams,
            vodStreams,
            streamInfoProvider.a,
            streamInfoProvider.b,
        )
        // If any await above throws, this send is skipped and the exception propagates out of
        // load.
        error.send(LiveStreamResult.Success(success))
    }
}
