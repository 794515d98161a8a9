package one.premier.features.player.statanalytics.handheld.providers

import java.util.concurrent.TimeUnit

class TimeLoadHolder {

    // Holds the load start timestamp until the video starts, then the elapsed load time
    private var loadTimeMillis: Long = 0L

    /**
     * Truncates toward zero, so 1999 ms reads as 1 second.
     */
    val loadTimeSeconds: Long get() = TimeUnit.MILLISECONDS.toSeconds(loadTimeMillis)

    fun onVideoLoaded() {
        loadTimeMillis = System.currentTimeMillis()
    }

    fun onVideoStarted() {
        // Must follow onVideoLoaded, because it subtracts the stored start timestamp from now.
        loadTimeMillis = System.currentTimeMillis() - loadTimeMillis
    }

    fun onVideoSessionEnded() {
        loadTimeMillis = 0L
    }
}
