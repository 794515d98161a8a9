/*
 * Builds the feed page URL from saved-state arguments and tracks the page load through state
 * flows, passing errors and bridge messages on to the SDK event flow. loadFeed clears logs, sets
 * loading to true, swaps state to LoadingState carrying the URL and starts the timeout job held in
 * loadJob. Web page errors reach AddItemToListLambda only while loading is true. Bridge JSON goes
 * to EmitMessageLambda, and failures go through ReportErrorLambda, all launched on
 * Dispatchers.Default in viewModelScope. sendEvent logs an event and hands it to
 * VideoplatformFeedSdkApi.emitEvent.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi
import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent

class FeatureViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Holds the job from the latest loadFeed call; null until the first load.
     */
    internal var loadJob: Job? = null
    /**
     * Starts at InitState. loadFeed sets LoadingState(url) and onWebViewNotAvailable sets
     * WebViewNotAvailableState.
     */
    internal val state = MutableStateFlow<Placeholder>(InitState)
    val stateFlow: StateFlow<Placeholder> = state.asStateFlow()
    /**
     * replay = 1 lets a collector that subscribes late still receive the last action emitted.
     */
    internal val actions = MutableSharedFlow<String>(replay = 1)
    /**
     * The flow is cold, so each collection of events runs DebounceCollectLambda over actions
     * afresh.
     */
    val events: UnitFlow = UnitFlow(flow { DebounceCollectLambda(actions)(this) })
    internal val logs = MutableStateFlow<List<String>>(emptyList())
    /**
     * Starts true, so onWebPageError passes errors on even before loadFeed is first called.
     */
    internal val isLoadingState = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()
    private val userId: String? = savedStateHandle.get<String>("ARG_USER_ID")
    private val deviceId: String? = savedStateHandle.get<String>("ARG_DEVICE_ID")
    /**
     * Read once at construction; later changes to the API flag do not affect URLs built by this
     * instance.
     */
    private val testEnvironment: Boolean = VideoplatformFeedSdkApi.isTestEnvironment

    init {
        Logger2.writeLog("FEATURE_VIEW_MODEL", "Initializing feature ViewModel")
        viewModelScope.launch(Dispatchers.Default, block = CollectEventsLambda(this))
    }

    /**
     * The message is logged as ignored even when it is still passed on below.
     */
    fun onWebPageError(errorMessage: String) {
        Logger2.logTagged("Web Page Error (ignored) : $errorMessage", "FEATURE_VIEW_MODEL")
        // Errors are only handled while the page is still loading
        if (!isLoadingState.value) {
            return
        }
        viewModelScope.launch(Dispatchers.Default, block = AddItemToListLambda(this, errorMessage))
    }

    /**
     * Unlike onWebViewNotAvailable, this leaves state unchanged and only reports the error.
     */
    internal fun handleWebPageLoadingFailed(error: VideoplatformFeedEvent.OnError.WebPageLoadingFailed) {
        viewModelScope.launch(Dispatchers.Default, block = ReportErrorLambda(this, error))
    }

    fun onBridgeEvent(json: String) {
        Logger2.logViewModelMessage("Raw WebView bridge event JSON : $json")
        viewModelScope.launch(Dispatchers.Default, block = EmitMessageLambda(this, json))
    }

    fun loadFeed() {
        logs.update { emptyList() }
        isLoadingState.update { true }
        state.update {
            val baseUrl = if (testEnvironment) {
                Logger2.logTaggedFlagged("Load feed : Using test environment configuration", "FEATURE_VIEW_MODEL", true)
                "https://embeds-test.videoplatform.example/prems"
            } else {
                "https://embed.videoplatform.example/prems"
            }
            val url = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("client", "android")
                .appendQueryParameter("profile_uuid", userId)
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("back_button", "false")
                .build()
                .toString()
            Logger2.logTagFirst("Loading URL: $url", "FEATURE_VIEW_MODEL")
            // Every load starts a new WebPageLoadTimeoutLambda and overwrites loadJob with it.
            loadJob = viewModelScope.launch(Dispatchers.Default, block = WebPageLoadTimeoutLambda(this))
            LoadingState(url)
        }
    }

    /**
     * Entries are joined with newlines, so ["a", "b"] gives "a\nb".
     */
    internal fun joinLogs(): String = logs.value.joinToString("\n")

    fun onWebViewNotAvailable(errorMessage: String) {
        Logger2.logTaggedFlagged(errorMessage, "FEATURE_VIEW_MODEL", false)
        // State changes at once, while the error report is sent later on Dispatchers.Default.
        state.update { WebViewNotAvailableState }
        val event = VideoplatformFeedEvent.OnError.WebViewNotAvailable(errorMessage)
        viewModelScope.launch(Dispatchers.Default, block = ReportErrorLambda(this, event))
    }

    internal suspend fun sendEvent(event: VideoplatformFeedEvent) {
        Logger2.logTagFirst("Send event to Videoplatform event flow: $event", "FEATURE_VIEW_MODEL")
        VideoplatformFeedSdkApi.emitEvent(event)
    }
}
