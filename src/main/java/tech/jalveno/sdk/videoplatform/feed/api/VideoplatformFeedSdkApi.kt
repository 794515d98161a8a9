/*
 * Hosts the feed web fragment either inside Compose or as a plain Fragment, passing the user and
 * device ids under the keys ARG_USER_ID and ARG_DEVICE_ID. Hosts receive events through one shared
 * flow, which internal code feeds through emitEvent. Calls switch on debug logging and the test
 * environment, and internal getters read those flags back. Neither flag can be turned off again.
 */
package tech.jalveno.sdk.videoplatform.feed.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.FragmentState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent
import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment
import tech.jalveno.sdk.videoplatform.obfuscated.FeedWebFragmentBuilder
import tech.jalveno.sdk.videoplatform.obfuscated.Logger2 as Logger

private const val LOG_TAG = "SDK_API"

object VideoplatformFeedSdkApi {

    private var _isDebugEnabled = false
    private var _isTestEnvironment = false

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the event. Events sent while nobody collects are lost.
     */
    private val _events = MutableSharedFlow<VideoplatformFeedEvent>()
    val events: SharedFlow<VideoplatformFeedEvent> = _events.asSharedFlow()

    @Composable
    fun VideoplatformFeedFragment(
        userUuid: String,
        deviceUuid: String,
        modifier: Modifier,
        fragmentState: FragmentState
    ) {
        val bundle = bundleOf(
            "ARG_USER_ID" to userUuid,
            "ARG_DEVICE_ID" to deviceUuid
        )
        // The caller's fragmentState keeps the fragment's saved state when it leaves and re-enters
        // composition. onUpdate is empty, so nothing changes on the fragment after it is created.
        AndroidFragment<FeedWebFragment>(
            modifier = modifier,
            fragmentState = fragmentState,
            arguments = bundle,
            onUpdate = { /* Do nothing */ },
        )
    }

    /**
     * Uses the same argument keys as the composable, so both paths store the ids under the same
     * names.
     */
    fun buildFeedFragment(userUuid: String, deviceUuid: String): Fragment {
        return FeedWebFragmentBuilder().apply {
            args.putString("ARG_USER_ID", userUuid)
            args.putString("ARG_DEVICE_ID", deviceUuid)
        }.build()
    }

    internal suspend fun emitEvent(event: VideoplatformFeedEvent) {
        _events.emit(event)
    }

    // Debug

    /**
     * Enables the logger.
     */
    fun enableLogger() {
        // This flag is never reset, so logging stays on for the rest of the process.
        _isDebugEnabled = true
        Logger.writeLog(LOG_TAG, "Logger enabled. Library version 1.0.4")
    }

    /**
     * Fixes the JVM name of this getter to the given string.
     */
    @get:JvmName("isDebugEnabled\$videoplatform_feed_release")
    internal val isDebugEnabled: Boolean get() = _isDebugEnabled

    /**
     * Forces use of the test environment, not the production one.
     */
    fun useTestEnvironment() {
        _isTestEnvironment = true
        Logger.writeLogFlagged(LOG_TAG, "The application is currently running in a test environment. This mode will remain active until the application is restarted.", true)
    }

    internal val isTestEnvironment: Boolean get() = _isTestEnvironment

}
