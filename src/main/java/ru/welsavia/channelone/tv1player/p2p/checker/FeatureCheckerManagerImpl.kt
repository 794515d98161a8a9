/*
 * Polls a feature URL on an IO coroutine and publishes the parsed AllowedFeatures through a
 * StateFlow. start cancels any earlier loop and resets the flow to defaults. Given a URL, it then
 * launches a loop that fetches, updates the flow on change and sleeps for the period. stop cancels
 * that loop.
 */
package ru.welsavia.channelone.tv1player.p2p.checker

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.p2p.checker.model.AllowedFeatures
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager

class FeatureCheckerManagerImpl(
    context: Context
) : FeatureCheckerManager {

    private var tracker: StatisticTrackerManager? = null

    private val retrofit = RetrofitOkHttpClient.getClient(context, 10000L, 10000L)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val featuresState = MutableStateFlow(AllowedFeatures())
    override val featuresFlow = featuresState.asStateFlow()

    private var job: Job? = null

    override fun setTrackerManager(tracker: StatisticTrackerManager) {
        this.tracker = tracker
    }

    override fun start(url: String?, period: Int) {
        // Stopping first keeps at most one polling loop running.
        stop()

        // The defaults apply even when no URL is given.
        featuresState.update {
            AllowedFeatures()
        }

        if (url == null) return

        val client = retrofit.create(FeatureCheckerApi::class.java)

        job = scope.launch {
            // This value is local to each loop, so the first non-null successful body after each
            // start is always pushed.
            var previousFeatures: AllowedFeatures? = null
            while (isActive) {
                // Network errors yield null, and the loop just waits for the next round.
                val response = try {
                    client.getFeatures(url).execute()
                } catch (e: IOException) {
                    null
                }

                if (response != null && response.isSuccessful) {
                    val features = response.body()
                    // Unchanged features are not re-emitted.
                    if (features != null && previousFeatures != features.allowedFeatures) {
                        previousFeatures = features.allowedFeatures
                        featuresState.update { features.allowedFeatures }
                    }
                }

                // The period is in seconds, so 30 waits 30000 ms.
                delay(1000L * period)
            }
        }
    }

    override fun stop() {
        // Cancellation takes effect at the next delay or isActive check. A blocking execute()
        // already in progress finishes first.
        job?.cancel()
        job = null
    }
}
