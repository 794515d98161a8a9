/*
 * Fetches live stream information by working through queues of candidate API URLs and reports the
 * outcome to a listener. A proxy-type check runs first; unless it reports a blocked user, a
 * stream-list request and an HLS session request run in parallel, and their results are mapped
 * into a LiveStreamInfo. Each request helper takes one URL from its queue, fills in mustache
 * placeholders, calls it on the IO dispatcher, and on any failure recurses to the next URL until
 * the queue runs out. In-flight Retrofit calls are tracked in activeCalls so that cancelActiveCall
 * can cancel them. requestLiveStreamInfo must be called first, because it sets the lateinit
 * listener the helpers use.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.await

/**
 * Launched coroutines start on the Main dispatcher under this class's own job, and the network
 * work switches to IO.
 */
class LiveStreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val apiMustacheResolver: ApiMustacheResolver?,
    private val valvoroTeleportConfiguration: ValvoroTeleportConfiguration?
) : CoroutineScope {

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private lateinit var listener: LiveStreamPlaylistListener
    private val liveStreamApi = retrofit.create(LiveStreamApi::class.java)
    private val proxyTypeApi = retrofit.create(ProxyTypeApi::class.java)

    /**
     * The shown code only takes URLs from these queues and never adds them back, so each URL is
     * tried at most once per provider instance.
     */
    private val proxyTypeQueue = CollectionUtils.createValidQueue(
        liveStreamApiDataSource.proxyTypeUrls
    )
    private val apiUrlQueue = CollectionUtils.createValidQueue(
        liveStreamApiDataSource.apiUrl,
        liveStreamApiDataSource.apiUrls
    )
    private val hlsUrlQueue = CollectionUtils.createValidQueue(
        liveStreamApiDataSource.apiHlsUrl,
        liveStreamApiDataSource.apiHlsUrls
    )
    /**
     * Calls are added and removed on IO threads while cancelActiveCall may run on another thread;
     * a copy-on-write list lets forEach iterate over a stable snapshot.
     */
    private val activeCalls = CopyOnWriteArrayList<Call<*>>()

    // Returns true when the proxy type check reports a blocked user.
    private suspend fun requestProxyType(): Boolean {
        // An empty or exhausted queue counts as not blocked, so failed proxy checks never stop
        // playback.
        if (proxyTypeQueue.isEmpty()) {
            return false
        }
        // A null from poll, or a URL whose placeholders cannot be resolved, skips straight to the
        // next queued URL.
        val baseUrl = proxyTypeQueue.poll() ?: return requestProxyType()
        val url = with(StringUtils) { baseUrl.replaceMustachesInUrl(apiMustacheResolver) }
            ?: return requestProxyType()

        return withContext(Dispatchers.IO) {
            val call = proxyTypeApi.getProxyType(url)
            activeCalls.add(call)

            return@withContext try {
                val response = call.await()
                activeCalls.remove(call)

                // There are three outcomes: true reports PTB and stops the flow, false lets the
                // flow continue, and a missing blockUser makes the check try the next URL.
                val proxyTypeBlock = response.proxyTypeResult?.blockUser
                if (proxyTypeBlock != null) {
                    if (proxyTypeBlock) {
                        listener.onError(ErrorId.PTB)
                        true
                    } else {
                        false
                    }
                } else {
                    requestProxyType()
                }
            } catch (e1: HttpRequestException) {
                activeCalls.remove(call)
                listener.onSecondaryApiRequestHttpErrorCode(e1.code, url, e1)
                requestProxyType()
            } catch (e2: MalformedJsonException) {
                activeCalls.remove(call)
                Loggi.e("Cant parse json", e2)
                listener.onSecondaryApiParseResponseError(url, e2)
                requestProxyType()
            } catch (e3: Exception) {
                activeCalls.remove(call)
                Loggi.e("PROXY_TYPE_FETCH_ERROR", e3)
                requestProxyType()
            }
        }
    }

    private suspend fun requestStreamList(): LiveStreamList? {
        // When every stream-list URL has failed, this reports API1NW and returns null; the caller
        // then ends quietly.
        if (apiUrlQueue.isEmpty()) {
            Loggi.e("GET_STREAM_INFO_ERROR: queue of urls is empty")
            listener.onError(ErrorId.API1NW)
            return null
        }

        val baseUrl = apiUrlQueue.poll() ?: return requestStreamList()
        val url = with(StringUtils) { baseUrl.replaceMustachesInUrl(apiMustacheResolver) }
            ?: return requestStreamList()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getStreamList(url)
            activeCalls.add(call)

            return@withContext try {
                val response = call.await()
                activeCalls.remove(call)
                response
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.e("GET_STREAM_INFO_ERROR, url is: $url")
                requestStreamList()
            }
        }
    }

    private suspend fun requestLiveStreamSession(): LiveStreamSession? {
        // A missing session is not an error; null is passed on to the mapper.
        if (hlsUrlQueue.isEmpty()) {
            Loggi.w("HLS_SESSION api error: queue of urls is null or empty")
            return null
        }

        val baseUrl = hlsUrlQueue.poll() ?: return requestLiveStreamSession()
        val url = with(StringUtils) { baseUrl.replaceMustachesInUrl(apiMustacheResolver) }
            ?: return requestLiveStreamSession()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getLiveStreamSession(url)
            activeCalls.add(call)

            try {
                val liveStreamSession = call.await()
                activeCalls.remove(call)

                // A session must be non-null and not blank, so a response whose session is " " is
                // treated as a failure and the next URL is tried.
                if (liveStreamSession.session?.isNotBlank() == true) {
                    liveStreamSession
                } else {
                    Loggi.w("GET_HLS_SESSION_ERROR, url is: $url")
                    requestLiveStreamSession()
                }
            } catch (e: HttpRequestException) {
                activeCalls.remove(call)
                listener.onSecondaryApiRequestHttpErrorCode(e.code, url, e)
                requestLiveStreamSession()
            } catch (e: MalformedJsonException) {
                activeCalls.remove(call)
                listener.onSecondaryApiParseResponseError(url, e)
                requestLiveStreamSession()
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.w("GET_HLS_SESSION_ERROR, url is: $url")
                requestLiveStreamSession()
            }
        }
    }

    /**
     * Cancels every tracked call and then forgets them all.
     */
    fun cancelActiveCall() {
        activeCalls.forEach { call -> call.cancel() }
        activeCalls.clear()
    }

    fun requestLiveStreamInfo(listener: LiveStreamPlaylistListener) {
        this.listener = listener

        // An empty queue is reported synchronously as API1UN before any coroutine starts, which
        // keeps it apart from API1NW, the error raised after all URLs have failed.
        if (apiUrlQueue.isEmpty()) {
            listener.onError(ErrorId.API1UN)
            return
        }

        // The proxy check has to finish before the stream requests start, so a blocked user causes
        // no further network calls.
        launch {
            val isProxyTypeBlock = requestProxyType()

            if (isProxyTypeBlock) {
                return@launch
            }

            // Both requests start as children of the launch block before either is awaited, so
            // awaiting the session first does not hold up the list request.
            val liveStreamSessionDeferred =
                async { requestLiveStreamSession() }

            val liveStreamListDeferred = async { requestStreamList() }

            val liveStreamSession = liveStreamSessionDeferred.await()
            // A null list means requestStreamList has already reported API1NW, so there is nothing
            // more to do here.
            val liveStreamList = liveStreamListDeferred.await() ?: return@launch

            try {
                val liveStreamInfo = LiveInfoStreamMapper.map(
                    liveStreamSession,
                    liveStreamList,
                    apiMustacheResolver,
                    valvoroTeleportConfiguration
                )
                this@LiveStreamInfoProvider.listener.onComplete(liveStreamInfo)
            } catch (e: IllegalArgumentException) {
                // StreamFormatInfoException, handled here as an IllegalArgumentException, carries
                // its own errorId; any other argument error is reported as LS.
                when (e) {
                    is StreamFormatInfoException -> {
                        this@LiveStreamInfoProvider.listener.onError(e.errorId)
                    }
                    else -> {
                        this@LiveStreamInfoProvider.listener.onError(ErrorId.LS)
                    }
                }
            }
        }
    }

    /**
     * onComplete and onError end a request flow, while the secondary callbacks report failures on
     * single URLs that do not stop the flow.
     */
    interface LiveStreamPlaylistListener {

        fun onComplete(liveStreamInfo: LiveStreamInfo?)

        fun onError(errorType: ErrorId)

        fun onSecondaryApiParseResponseError(apiUrl: String?, e: Throwable?)

        fun onSecondaryApiRequestHttpErrorCode(
            httpErrorCode: Int,
            apiUrl: String?,
            e: Throwable?
        )
    }
}
